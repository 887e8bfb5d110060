/*
 * Holds one user profile: over forty strings covering contact, address, school, work and teaching
 * details, plus int age, education code and project, resource and activity counts. It extends the
 * data binding library's BaseObservable and marks every getter except getActivityCount @Bindable,
 * so layouts can bind to these properties and the generated BR class gets an id for each. Every
 * setter only assigns its field; none calls notifyPropertyChanged or notifyChange, so a bound
 * layout does not refresh by itself when a value changes after binding.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * Property-change callbacks are held on the BaseObservable side and are not written by Java
 * serialization, so a deserialized copy starts with no listeners; only the profile fields travel.
 */
public class NUserDetailBean extends BaseObservable implements Serializable {
    /**
     * address and addressCode, like county and countyCode, are separate fields that no setter
     * keeps in step.
     */
    private String address;
    private String addressCode;
    private String brief;
    /**
     * company and corpname are likewise independent fields with their own accessors.
     */
    private String company;
    private String companyPath;
    private String county;
    private String countyCode;
    private String createDate;
    private String education;
    private String email;
    private String finishschool;
    private String hiredate;
    private String major;
    private String mechanism;
    private String mobile;
    private String name;
    private String national;
    private String personalprofile;
    private String photo;
    private String post;
    /**
     * postcode and zipCode are two independent fields; setting one leaves the other untouched.
     */
    private String postcode;
    private String professional;
    private String qq;
    private String role;
    private String school;
    private String section;
    private String sex;
    private String spaceName;
    private String station;
    private String subject;
    private String teacherType;
    private String telePhone;
    private String username;
    private String winExperience;
    private String zipCode;
    private String cardNumber;
    private String corpname;
    private String duty;
    private String seniority;
    private String teacherTitle;
    private String trainExperience;
    private String birthday;
    /**
     * age and educationCode are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int age;
    private int educationCode;
    /**
     * The explicit = 0 initializers give the same value an int field gets anyway; they only make
     * the starting counts visible.
     */
    private int projectCount = 0;
    private int activityCount = 0;

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    @Bindable
    public int getResourceCount() {
        return resourceCount;
    }

    @Bindable
    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
    }

    /**
     * Declared after its accessors; field initializers run in textual order before any constructor
     * body, and since none reads another field, this placement changes nothing.
     */
    private int resourceCount = 0;


    @Bindable
    public int getProjectCount() {
        return projectCount;
    }

    @Bindable
    public void setProjectCount(int projectCount) {
        this.projectCount = projectCount;
    }

    @Bindable
    public String getBirthday() {
        return birthday;
    }

    @Bindable
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Bindable
    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Bindable
    public String getFinishschool() {
        return finishschool;
    }

    public void setFinishschool(String finishschool) {
        this.finishschool = finishschool;
    }

    @Bindable
    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * education and educationCode are set independently; changing the text does not update the
     * code.
     */
    @Bindable
    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    @Bindable
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Bindable
    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    @Bindable
    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    @Bindable
    public int getEducationCode() {
        return educationCode;
    }

    public void setEducationCode(int educationCode) {
        this.educationCode = educationCode;
    }

    /**
     * hiredate, like birthday and createDate, is a plain string; no date parsing or checking
     * happens in this class.
     */
    @Bindable
    public String getHiredate() {
        return hiredate;
    }

    public void setHiredate(String hiredate) {
        this.hiredate = hiredate;
    }

    @Bindable
    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }


    /**
     * telePhone and mobile are distinct fields; neither setter touches the other.
     */
    @Bindable
    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    @Bindable
    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    @Bindable
    public String getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    @Bindable
    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    @Bindable
    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    @Bindable
    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    @Bindable
    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    @Bindable
    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    @Bindable
    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    @Bindable
    public String getMechanism() {
        return mechanism;
    }

    public void setMechanism(String mechanism) {
        this.mechanism = mechanism;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Bindable
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Bindable
    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    @Bindable
    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    @Bindable
    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Bindable
    public String getWinExperience() {
        return winExperience;
    }

    public void setWinExperience(String winExperience) {
        this.winExperience = winExperience;
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Bindable
    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    @Bindable
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Bindable
    public String getPersonalprofile() {
        return personalprofile;
    }

    public void setPersonalprofile(String personalprofile) {
        this.personalprofile = personalprofile;
    }

    @Bindable
    public String getCompanyPath() {
        return companyPath;
    }

    public void setCompanyPath(String companyPath) {
        this.companyPath = companyPath;
    }

    @Bindable
    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    /**
     * name and username are separate properties, each with its own getter, setter and BR id.
     */
    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    @Bindable
    public String getTeacherTitle() {
        return teacherTitle;
    }

    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
    }

    @Bindable
    public String getCorpname() {
        return corpname;
    }

    public void setCorpname(String corpname) {
        this.corpname = corpname;
    }

    @Bindable
    public String getTrainExperience() {
        return trainExperience;
    }

    public void setTrainExperience(String trainExperience) {
        this.trainExperience = trainExperience;
    }

    @Bindable
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Stored and returned exactly as given; no format check is made on the card number.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Bindable
    public String getSeniority() {
        return seniority;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    @Bindable
    public int getAge() {
        return age;
    }

    /**
     * Stores the number as given; nothing here derives it from birthday, so age and birthday can
     * disagree.
     */
    public void setAge(int age) {
        this.age = age;
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
