/*
 * Carries one row of the class list as plain fields with getter/setter pairs and no logic of its
 * own. Nothing is checked or derived here. Every field keeps the Java default (0 for the ints,
 * null for the strings) until a setter or parser fills it, so a row missing a key reads as 0 or
 * null.
 */
package com.cynodex.youshiyun.bean;

/**
 * One row of the class list. type says what the row is (0 class, 1 workshop, 2 region) and is set
 * by the screens, not by the server. Ids are text because they are passed on as string extras.
 */
public class ClassBena {
    /**
     * Left at 0 unless set, which is the class value, so a row whose type was never assigned reads
     * as a class row.
     */
    private int type;
    private String classId;
    private String className;
    private String workshopId;
    private String workshopName;
    private String regionId;
    private String name;
    /**
     * A bare int with no range check; any value a setter receives is kept as is.
     */
    private int level;
    private int memberCount;
    /**
     * Both scores are kept as text, so they are shown exactly as received and can be null; any sum
     * or comparison needs them parsed first.
     */
    private String qualifiedPercent;
    private String avgScore;
    /**
     * These counts are ints, so a count above 2147483647 cannot be held; setters store whatever
     * int they get, negatives included.
     */
    private int classCount;
    private int studentCount;
    private int studyCount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getWorkshopId() {
        return workshopId;
    }

    public void setWorkshopId(String workshopId) {
        this.workshopId = workshopId;
    }

    public String getWorkshopName() {
        return workshopName;
    }

    public void setWorkshopName(String workshopName) {
        this.workshopName = workshopName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getQualifiedPercent() {
        return qualifiedPercent;
    }

    public void setQualifiedPercent(String qualifiedPercent) {
        this.qualifiedPercent = qualifiedPercent;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }
}
