package com.cynodex.youshiyun.bean;

/**
 * One role the user holds in a project: 6 learner, 5 and 3 manager roles.
 */
public class ProjectRoleBean {
    private int roleType;
    private String roleName;

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
