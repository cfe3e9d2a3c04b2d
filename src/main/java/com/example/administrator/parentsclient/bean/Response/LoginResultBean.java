/*
 * Does not extend ResultBean; it declares its own meta and data, both with setters, so the whole
 * result can be assembled or replaced. meta reports success and a message. data carries the parent
 * account, the VIP state and the currently bound student with school, grade and class ids.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * /api/user/appLogin 的返回: meta + 登录信息 (家长、VIP、当前孩子)
 */
public class LoginResultBean {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data object at once, because DataBean itself has no setters.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its own MetaBean with read-only success and message; success reads false when never set.
     */
    public static class MetaBean {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Every field is a String, including counts and flags such as remainderDays and vipFlag, so
     * numeric use needs parsing first.
     */
    public static class DataBean {
        private String uid;
        private String userId;
        private String name;
        private String phone;
        private String sex;
        private String headimageurl;
        private String huanxinUser;
        private String role;
        /**
         * vipFlag, vipEndData, remainderDays and vipGradeId together describe VIP membership; none
         * of them is derived from another in this class.
         */
        private String vipFlag;
        private String vipEndData;
        private String remainderDays;
        private String vipGradeId;
        private String studentTeacherId;
        /**
         * studentName through gradeId describe the bound child rather than the parent.
         */
        private String studentName;
        private String studentIdCard;
        private String studentType;
        /**
         * A String here, while InsertMicroCourseCommentsBean takes an Integer schoolId, so it must
         * be parsed before being used there.
         */
        private String schoolId;
        private String classId;
        private String gradeId;

        public String getUid() {
            return uid;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadimageurl() {
            return headimageurl;
        }

        public String getHuanxinUser() {
            return huanxinUser;
        }

        public String getRole() {
            return role;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public String getVipEndData() {
            return vipEndData;
        }

        public String getRemainderDays() {
            return remainderDays;
        }

        public String getVipGradeId() {
            return vipGradeId;
        }

        public String getStudentTeacherId() {
            return studentTeacherId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentIdCard() {
            return studentIdCard;
        }

        public String getStudentType() {
            return studentType;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getClassId() {
            return classId;
        }

        public String getGradeId() {
            return gradeId;
        }
    }
}
