/*
 * Mutable record for one member's listing data. It has text fields for names, ids, subject,
 * organisation, last login and image paths, and numeric fields for score, state, rank, type,
 * gender, and time and work counts. It holds no logic: each getter returns whatever its setter
 * last stored.
 */
package com.cynodex.youshiyun.bean;

public class ClassMemberBean
{
    /**
     * className : 项目老师22
     * memberId : 244
     * score : 0.0
     * state : 1
     * studyTime : 00:05
     * rank : 1
     * url : showcase/1509695590089-11.jpg/13.jpg
     */

    private String className;
    /**
     * Held as text although the example above shows a number, so comparisons are string
     * comparisons.
     */
    private String memberId;
    /**
     * name, memberName, realName and className are four separate fields; no accessor falls back
     * from one to another.
     */
    private String name;
    private float score;
    private int state;
    /**
     * Kept as text in the example's form, such as 00:05. It is not parsed here and is separate
     * from the int studyTimes below.
     */
    private String studyTime;
    private int rank;
    /**
     * A relative path, as in the example, and separate from headUrl; no base address is added to
     * it here.
     */
    private String url;
    private String memberName;
    /**
     * teacherType and state are plain ints with no range check, so any value is stored.
     */
    private int teacherType;
    private String subject;
    private String orgName;
    private String lastLogin;
    private String headUrl;
    private String researcherId;
    private String teacherId;
    /**
     * These counters start at 0 on construction, so an unset count reads 0.
     */
    private int workEndCount =0;
    private int workCount =0;
    private String realName;
    /**
     * courseMinute and courseEndMinute are independent ints. This class computes no ratio and does
     * not check that one stays within the other.
     */
    private int courseMinute =0;
    private int courseEndMinute =0;
    private int studyTimes =0;
    /**
     * Defaults to 1 rather than 0; this class defines no meaning for the values.
     */
    private int gender =1;

    public int getGender()
    {
        return gender;
    }

    public void setGender(int gender)
    {
        this.gender = gender;
    }

    public int getStudyTimes()
    {
        return studyTimes;
    }

    public void setStudyTimes(int studyTimes)
    {
        this.studyTimes = studyTimes;
    }

    public int getCourseEndMinute()
    {
        return courseEndMinute;
    }

    public void setCourseEndMinute(int courseEndMinute)
    {
        this.courseEndMinute = courseEndMinute;
    }

    public int getCourseMinute()
    {
        return courseMinute;
    }

    public void setCourseMinute(int courseMinute)
    {
        this.courseMinute = courseMinute;
    }

    public String getRealName()
    {
        return realName;
    }

    public void setRealName(String realName)
    {
        this.realName = realName;
    }

    public int getWorkCount()
    {
        return workCount;
    }

    public void setWorkCount(int workCount)
    {
        this.workCount = workCount;
    }

    public int getWorkEndCount()
    {
        return workEndCount;
    }

    public void setWorkEndCount(int workEndCount)
    {
        this.workEndCount = workEndCount;
    }

    public String getTeacherId()
    {
        return teacherId;
    }

    public void setTeacherId(String teacherId)
    {
        this.teacherId = teacherId;
    }

    public String getResearcherId()
    {
        return researcherId;
    }

    public void setResearcherId(String researcherId)
    {
        this.researcherId = researcherId;
    }

    public String getHeadUrl()
    {
        return headUrl;
    }

    public void setHeadUrl(String headUrl)
    {
        this.headUrl = headUrl;
    }

    public String getLastLogin()
    {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin)
    {
        this.lastLogin = lastLogin;
    }

    public String getOrgName()
    {
        return orgName;
    }

    public void setOrgName(String orgName)
    {
        this.orgName = orgName;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public int getTeacherType()
    {
        return teacherType;
    }

    public void setTeacherType(int teacherType)
    {
        this.teacherType = teacherType;
    }

    public String getMemberName()
    {
        return memberName;
    }

    public void setMemberName(String memberName)
    {
        this.memberName = memberName;
    }

    public int getRank()
    {
        return rank;
    }

    public void setRank(int rank)
    {
        this.rank = rank;
    }

    public String getClassName()
    {
        return className;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

    public String getMemberId()
    {
        return memberId;
    }

    public void setMemberId(String memberId)
    {
        this.memberId = memberId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public float getScore()
    {
        return score;
    }

    public void setScore(float score)
    {
        this.score = score;
    }

    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public String getStudyTime()
    {
        return studyTime;
    }

    public void setStudyTime(String studyTime)
    {
        this.studyTime = studyTime;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
