/*
 * Gives each name a distinct int constant, in case-sensitive order of name, from _all at 0 up to
 * zipCode at 82, 83 constants in all with no gaps or repeats.
 */
package com.cynodex.youshiyun;

public class BR {
  /**
   * Because each value is its position in that order, adding a name anywhere but the end shifts
   * every later value by one.
   */
  public static final int _all = 0;

  /**
   * These are compile-time constants, so Java copies their values into each class that uses them;
   * changing a value needs every such class rebuilt, or it keeps the old number.
   */
  public static final int activityCount = 1;

  public static final int address = 2;

  public static final int addressCode = 3;

  public static final int age = 4;

  public static final int allCount = 5;

  public static final int b = 6;

  public static final int bean = 7;

  public static final int birthday = 8;

  public static final int brief = 9;

  public static final int cardNumber = 10;

  public static final int choosednum = 11;

  /**
   * choosednum sits before choseString because their fourth letters, o and s, decide the order.
   */
  public static final int choseString = 12;

  public static final int comCount = 13;

  public static final int company = 14;

  public static final int companyPath = 15;

  public static final int content = 16;

  public static final int corpname = 17;

  public static final int county = 18;

  public static final int countyCode = 19;

  public static final int coverPath = 20;

  public static final int createDate = 21;

  public static final int duty = 22;

  public static final int education = 23;

  public static final int educationCode = 24;

  public static final int email = 25;

  public static final int endTiem = 26;

  public static final int finishschool = 27;

  public static final int hasChoosed = 28;

  public static final int hiredate = 29;

  public static final int limit = 30;

  public static final int major = 31;

  public static final int mechanism = 32;

  public static final int mobile = 33;

  /**
   * nSubBean precedes name because uppercase S sorts before lowercase a, the same order
   * String.compareTo gives.
   */
  public static final int nSubBean = 34;

  public static final int name = 35;

  public static final int national = 36;

  public static final int p = 37;

  public static final int page = 38;

  public static final int personalprofile = 39;

  public static final int photo = 40;

  public static final int post = 41;

  public static final int postcode = 42;

  public static final int premiss = 43;

  public static final int premissDes = 44;

  public static final int pro = 45;

  public static final int professional = 46;

  public static final int projectCount = 47;

  public static final int pub = 48;

  public static final int qq = 49;

  public static final int resCount = 50;

  public static final int resourceCount = 51;

  public static final int role = 52;

  public static final int sbean = 53;

  public static final int school = 54;

  public static final int screenAdapter = 55;

  public static final int secAdapter = 56;

  public static final int section = 57;

  public static final int sectionCode = 58;

  public static final int seniority = 59;

  public static final int setionSubject = 60;

  public static final int sex = 61;

  public static final int sortType = 62;

  public static final int spaceName = 63;

  public static final int station = 64;

  public static final int status = 65;

  /**
   * stratTime comes after station and status because its third letter, r, follows a.
   */
  public static final int stratTime = 66;

  public static final int stringContent = 67;

  public static final int subAdapter = 68;

  public static final int subject = 69;

  public static final int subjectCode = 70;

  public static final int teacherTitle = 71;

  public static final int teacherType = 72;

  public static final int telePhone = 73;

  public static final int thumbPath = 74;

  public static final int tittle = 75;

  public static final int topCount = 76;

  public static final int totalMemberCount = 77;

  public static final int totalRate = 78;

  public static final int trainExperience = 79;

  public static final int username = 80;

  public static final int winExperience = 81;

  /**
   * zipCode is last at 82; any code that relies on the highest value or on the count of 83 must
   * change when names are added.
   */
  public static final int zipCode = 82;
}
