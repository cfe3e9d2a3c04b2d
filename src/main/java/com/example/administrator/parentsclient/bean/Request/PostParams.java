/*
 * Gathers the parameters that the app's POST requests may carry into one flat, mutable object.
 * Callers create an instance, set only the fields a given request needs, and leave the rest at
 * their defaults: null for references, 0 or false for primitives. Accessors are plain assignments
 * and returns with no validation, and some fields are public so they can be assigned directly.
 * Some fields have only a setter. setMakeChatben is the one method that does more than store a
 * value: it unpacks a PostMakeChat into the group-chat fields. The nested PageQuery holds integer
 * paging values.
 */
package com.example.administrator.parentsclient.bean.Request;

import com.example.administrator.parentsclient.bean.circle.PostMakeChat;
import com.example.administrator.parentsclient.bean.papers.SendPaperBean;

import java.util.List;

public class PostParams {
    /**
     * uid and uId are separate fields. setUid and getUid touch only uid, and setuId and getuId
     * touch only uId. setMakeChatben is the one method that writes both, using the same value, so
     * a request built through setUid alone leaves uId null.
     */
    public String uid;
    public String id;
    public String startTime;
    public String endTime;
    public String studentId;
    /**
     * homeworkType and homeworktype are distinct fields that differ only in case. setHomeworkType
     * and getHomeworkType use homeworkType, so homeworktype changes only by direct assignment and
     * otherwise stays 0.
     */
    public int homeworkType;
    public int homeworktype;
    public String homeworkId;
    public String uId;
    public String examId;
    /**
     * A primitive int, so a request that never calls setMessageFlg carries 0 here rather than
     * null.
     */
    private int messageFlg;//消息类型标记
    /**
     * A long that defaults to 0 when unset, unlike the string ids around it, which default to
     * null.
     */
    public long subjectId;

    /**
     * studentNo, student_no, studentNoOne and myselfNo are each stored on their own. Setting one
     * does not fill the others, so a caller must set whichever one its request reads.
     */
    public String studentNo;
    public String imgeFile;

    public String paperId;
    public int testReportType;
    public int useDis;
    private String headImageUrl;
    /**
     * These paging values are strings, kept apart from the integer PageQuery object below. Filling
     * one form does not fill the other.
     */
    private String pageSize;
    private String pageNum;
    private String searchStr;

    /**
     * All timer values are primitive ints that default to 0. totalTime is stored as given, not
     * summed: after setMicrocourseTimer(30) and setCoursewareTimer(20), totalTime is still 0 until
     * setTotalTime is called.
     */
    private int microCourseId;//课程ID
    private int microcourseRepositoryTimer;//课程库时间
    private int coursewareRepositoryTimer;//课件库时间
    private int microcourseTimer;//微课时间
    private int coursewareTimer;//课时时间
    private int totalTime;//总共时间
    private int collectionMicrocourseTimer;//微课库收藏时间
    private int collectionCoursewareTimer;//课件库收藏时间
    private int errorVideoTimer;//微课错题库时间

    public String gradeId;
    public String schoolId;
    // 作业类型
    public String paperType;
    public String classId;
    public String examCode;
    public int iconType;
    public int iconBusinessType;
    public int applicationStatus;
    public int forwardlySendStatus;
    public int subjectType;
    public String paperPath;
    /**
     * behavior, like searchStr, xsxjh, the timer fields and knowledgeListParams, has a setter but
     * no getter in this class.
     */
    private String behavior;
    // 完成状态标记
    private String dateFlag;
    public PageQuery pageQuery;
    private String userUid;
    public String myselfNo;
    public String friendNo;
    public String student_no;
    /**
     * student_id_card and studentIdCard, declared further down, are separate fields with their own
     * accessor pairs. Writing one leaves the other unchanged.
     */
    private String student_id_card;
    private String sex;
    private String studentName;
     private String xsxjh;
    private String pwd;
    private String userId;
    private int maxTerm;
    private String oldPwd;
    private String newPwd;
    /**
     * fromDate and frmDate, declared further down, are separate fields. setFromDate does not fill
     * frmDate, and setFrmDate does not fill fromDate.
     */
    private String fromDate;
    private String toDate;
    private String total_fee;
    /**
     * The min and max class values are plain strings with no check that min is at most max.
     */
    private String maxClassDfl;
    private String minClassDfl;
    /**
     * The setter stores the reference to the caller's list as given.
     */
    private List<SelfDetection>  knowledgeListParams;
    private String materialParam;
    private String knowledgeParam;
    private String noticeKey;//通知key
    private String message;//消息
    private String appFlag;

    private String friendUid;//好友uid
    private int friendFlag;//好友状态标识
    private String showFlag; //好友申请是否可见

    public String getStudent_id_card() {
        return student_id_card;
    }

    public void setStudent_id_card(String student_id_card) {
        this.student_id_card = student_id_card;
    }

    /**
     * This getter reads friendValidationInfoId, which is declared further down. Java allows a
     * method to use a field declared later in the class body.
     */
    public String getFriendValidationInfoId() {
        return friendValidationInfoId;
    }

    public void setFriendValidationInfoId(String friendValidationInfoId) {
        this.friendValidationInfoId = friendValidationInfoId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public int getFriendFlag() {
        return friendFlag;
    }

    public void setFriendFlag(int friendFlag) {
        this.friendFlag = friendFlag;
    }

    public String getFriendUid() {
        return friendUid;
    }

    public void setFriendUid(String friendUid) {
        this.friendUid = friendUid;
    }

    private String friendValidationInfoId;//好友验证信息id
    private String articleInfoId;//文章id
    private String comment;//评论
    private String discussant;//操作者
    private String articleContent;//文章内容
    private String articleTtile;//文章标题
    private int paperStatus;//试卷状态
    private String articleId;//文章ID


    public String getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }




    public String getMaterialParam() {
        return materialParam;
    }

    public String getNoticeKey() {
        return noticeKey;
    }

    public void setNoticeKey(String noticeKey) {
        this.noticeKey = noticeKey;
    }

    public void setMaterialParam(String materialParam) {
        this.materialParam = materialParam;
    }

    public String getKnowledgeParam() {
        return knowledgeParam;
    }

    public void setKnowledgeParam(String knowledgeParam) {
        this.knowledgeParam = knowledgeParam;
    }

    public String getMinClassDfl() {
        return minClassDfl;
    }

    public void setMinClassDfl(String minClassDfl) {
        this.minClassDfl = minClassDfl;
    }

    public String getMaxClassDfl() {
        return maxClassDfl;
    }

    public void setMaxClassDfl(String maxClassDfl) {
        this.maxClassDfl = maxClassDfl;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getFrmDate() {
        return frmDate;
    }

    public void setFrmDate(String frmDate) {
        this.frmDate = frmDate;
    }

    private String frmDate;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
    public String studentNoOne;
    public String groupId;
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getMessageFlg() {
        return messageFlg;
    }

    public void setMessageFlg(int messageFlg) {
        this.messageFlg = messageFlg;
    }



    /**
     * The no-arg constructor leaves pageNum and pageSize at 0.
     */
    public static class PageQuery {
        public PageQuery(){

        }
        /**
         * The first argument becomes pageNum and the second pageSize: new PageQuery(2, 10) yields
         * pageNum 2 and pageSize 10. Zero or negative values are stored without checks.
         */
        public PageQuery(int pageNums, int pageSize){
            this.pageNum = pageNums;
            this.pageSize = pageSize;
        }
        private int pageNum;
        private int pageSize;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * This group-chat block, apart from groupNameNew, is filled in one step by setMakeChatben.
     * Each field can also be reached only through that method, since none of them has its own
     * setter.
     */
    private String huanxinid;//环信id
    private String groupName;//群名
    /**
     * setMakeChatben does not touch groupNameNew, so a new group name must go through
     * setGroupNameNew.
     */
    private String groupNameNew;
    private String desc;     //群简介
    private boolean publicFlag;      //是否是公开的（true--公开，false--不公开）
    private int maxusers;      //群组成员最大数
    private boolean membersOnly; //是否是只有群成员才能发送消息
    private boolean allowinvites; //设置是否允许群成员邀请别人加入此群

    private int groupFlg;      //群类型
    /**
     * A raw List with no element type. setMakeChatben assigns it the list returned by
     * getGroupMembers.
     */
    private List groupMembers;        //群成员


    public String getGroupNameNew() {
        return groupNameNew;
    }

    public void setGroupNameNew(String groupNameNew) {
        this.groupNameNew = groupNameNew;
    }

    public PostMakeChat getMakeChatben() {
        return makeChatben;
    }

    /**
     * Copies the huanxin id, uid, group name, description, flags, member limit, group type and
     * member list out of the argument. The uid is written into both uid and uId, overwriting
     * earlier values. A null argument throws NullPointerException at the first getter call.
     */
    public void setMakeChatben(PostMakeChat makeChatben) {
        this.huanxinid = makeChatben.getHuanxinid();
        this.uId = makeChatben.getUid();
        this.uid = makeChatben.getUid();
        this.groupName = makeChatben.getGroupName();
        this.desc = makeChatben.getDesc();
        this.publicFlag = makeChatben.isPublicFlag();
        this.maxusers = makeChatben.getMaxusers();
        this.membersOnly = makeChatben.isMembersOnly();
        this.allowinvites = makeChatben.isAllowinvites();
        this.groupFlg = makeChatben.getGroupFlg();
        this.groupMembers = makeChatben.getGroupMembers();

    }

    private PostMakeChat makeChatben;


    /**
     * sendPaperBean has only this setter in the class.
     */
    public void setSendPaperBean(SendPaperBean sendPaperBean) {
        this.sendPaperBean = sendPaperBean;
    }

    private SendPaperBean sendPaperBean;
    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public int getMaxTerm() {
        return maxTerm;
    }

    public void setMaxTerm(int maxTerm) {
        this.maxTerm = maxTerm;
    }

    /**
     * paperType is also public, so it can be assigned without this setter. There is no getter for
     * it.
     */
    public void setPaperType(String paperType) {

        this.paperType = paperType;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
    public String getNoticeCheckId() {
        return noticeCheckId;
    }

    public void setNoticeCheckId(String noticeCheckId) {
        this.noticeCheckId = noticeCheckId;
    }

    public String noticeCheckId;

    public void setId(String id) {
        this.id = id;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setDateFlag(String dateFlag) {
        this.dateFlag = dateFlag;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Writes only homeworkType. The lowercase homeworktype field is left as it was.
     */
    public void setHomeworkType(int homeworkType) {

        this.homeworkType = homeworkType;
    }

    public void setKnowledgeListParams(List<SelfDetection> knowledgeListParams) {
        this.knowledgeListParams = knowledgeListParams;
    }

    public void setXsxjh(String xsxjh) {
        this.xsxjh = xsxjh;
    }

    public String getSex() {
        return sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public String getStudent_no() {
        return student_no;
    }

    public void setStudent_no(String student_no) {
        this.student_no = student_no;
    }
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public void setIconBusinessType(int iconBusinessType) {
        this.iconBusinessType = iconBusinessType;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getStudentId() {
        return studentId;
    }
    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
    public String getStudentName() {
        return studentName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUserId() {
        return userId;
    }



    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }
    public String getFriendNo() {
        return friendNo;
    }

    public void setFriendNo(String friendNo) {
        this.friendNo = friendNo;
    }
    public String getMyselfNo() {
        return myselfNo;
    }

    public void setMyselfNo(String myselfNo) {
        this.myselfNo = myselfNo;
    }
    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public int getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(int applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public int getForwardlySendStatus() {
        return forwardlySendStatus;
    }

    public void setForwardlySendStatus(int forwardlySendStatus) {
        this.forwardlySendStatus = forwardlySendStatus;
    }

    public String getStudentNoOne() {
        return studentNoOne;
    }

    public void setStudentNoOne(String studentNoOne) {
        this.studentNoOne = studentNoOne;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public String getId() {
        return id;
    }
    public int getHomeworkType() {
        return homeworkType;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getStudentNo() {
        return studentNo;
    }
    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getPaperPath() {
        return paperPath;
    }

    public void setPaperPath(String paperPath) {
        this.paperPath = paperPath;
    }

    public int getUseDis() {
        return useDis;
    }

    public void setUseDis(int useDis) {
        this.useDis = useDis;
    }

    public int getTestReportType() {
        return testReportType;
    }

    public void setTestReportType(int testReportType) {
        this.testReportType = testReportType;
    }


    public PageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

    public String getImgeFile() {
        return imgeFile;
    }

    public void setImgeFile(String imgeFile) {
        this.imgeFile = imgeFile;
    }

    /**
     * The lowercase u in getuId and setuId follows the field name uId and keeps these accessors
     * apart from getUid and setUid.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }
    public void setMicrocourseRepositoryTimer(int microcourseRepositoryTimer) {
        this.microcourseRepositoryTimer = microcourseRepositoryTimer;
    }

    public void setCoursewareRepositoryTimer(int coursewareRepositoryTimer) {
        this.coursewareRepositoryTimer = coursewareRepositoryTimer;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
    public void setMicrocourseTimer(int microcourseTimer) {
        this.microcourseTimer = microcourseTimer;
    }

    public void setCoursewareTimer(int coursewareTimer) {
        this.coursewareTimer = coursewareTimer;
    }

    public void setCollectionCoursewareTimer(int collectionCoursewareTimer) {
        this.collectionCoursewareTimer = collectionCoursewareTimer;
    }

    public void setCollectionMicrocourseTimer(int collectionMicrocourseTimer) {
        this.collectionMicrocourseTimer = collectionMicrocourseTimer;
    }

    public void setErrorVideoTimer(int errorVideoTimer) {
        this.errorVideoTimer = errorVideoTimer;
    }
    /**
     * This field is independent of student_id_card. A request reading one does not see a value set
     * on the other.
     */
    private String studentIdCard;

    public String getStudentIdCard() {
        return studentIdCard;
    }

    public void setStudentIdCard(String studentIdCard) {
        this.studentIdCard = studentIdCard;
    }
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    private String resourceId;


    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public int getPaperStatus() {
        return paperStatus;
    }

    public void setPaperStatus(int paperStatus) {
        this.paperStatus = paperStatus;
    }

    public String getArticleTtile() {
        return articleTtile;
    }

    public void setArticleTtile(String articleTtile) {
        this.articleTtile = articleTtile;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getDiscussant() {
        return discussant;
    }

    public void setDiscussant(String discussant) {
        this.discussant = discussant;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getArticleInfoId() {
        return articleInfoId;
    }

    public void setArticleInfoId(String articleInfoId) {
        this.articleInfoId = articleInfoId;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getParentPaperPushId() {
        return parentPaperPushId;
    }

    public void setParentPaperPushId(String parentPaperPushId) {
        this.parentPaperPushId = parentPaperPushId;
    }

    /**
     * Public field, so it can be set directly as well as through setParentPaperPushId.
     */
    public String parentPaperPushId;//试卷推送ID

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * updateUser and createUser are separate strings with no link between them. Setting one leaves
     * the other null.
     */
    private String updateUser;//编辑用户
    private String  createUser;//操作用户

    /**
     * microCourseId here is an int that defaults to 0. In SearchMicroCourseCommentsBean the field
     * with the same name is a String.
     */
    public void setMicroCourseId(int microCourseId) {
        this.microCourseId = microCourseId;
    }

    public int getMicroCourseId() {
        return microCourseId;

    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getRoleCode() {
        return roleCode;
    }

    /**
     * A plain string with no value check, null until setRoleCode is called.
     */
    private String roleCode;//角色 ID


}
