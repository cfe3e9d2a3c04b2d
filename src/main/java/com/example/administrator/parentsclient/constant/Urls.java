/*
 * Holds the server root and the relative API paths the client requests, as compile-time string
 * constants grouped by feature: accounts, dynamics, scores, knowledge points, error books,
 * payment, chat, notices and statistics. BASE_URL and SHAREDEFAULT are absolute. Every other value
 * is a path that starts with a slash, and BASE_URL has no trailing slash, so appending a path to
 * it gives exactly one separator. GET_DYNAMIC_SHARING ends with an empty query value and
 * MODIFY_PASSWORD ends with a slash, so both expect more text appended. Because these are static
 * final String constants, Java inlines them into the classes that read them, so changing a value
 * requires recompiling those classes too.
 */
package com.example.administrator.parentsclient.constant;

/**
 * Has only public static final String fields and declares no constructor, so the implicit public
 * constructor exists but any instance carries no state; read the fields statically.
 */
public class Urls {
    /**
     * Root shared by the web pages and the API paths below. SHAREDEFAULT spells out the same root
     * in its own literal instead of building on this field, so changing the host means editing
     * both values.
     */
    public static final String BASE_URL = "http://school.example/cloud_wechat";

    /**
     * 动态分享的链接
     */

    public static final String GET_DYNAMIC_SHARING = "/views/dynamicSharing/dynamicSharing.html?circleId=";

    /**
     * 分享默认图片
     */
    public static final String SHAREDEFAULT = "http://school.example/cloud_wechat/img/shareDefault.png";

    /****************用户相关*********************************/

    /**
     * 检测此账号是否存在
     */
    public static final String CHECK_ACCOUNT_EXIST = "/api/user/checkAccountExist";

    /**
     * 发送短信验证码
     */
    public static final String SEND_SMS_VERIFY_CODE = "/api/user/sendSmsVerifyCode";

    /**
     * 判断短信验证码是否存在
     */
    public static final String CHECK_SMS_VERIFY_CODE = "/api/user/checkSmsVerifyCode";

    /**
     * 注册
     */
    public static final String REGISTER = "/api/user/register";

    /********************如果无学校，选择学校：获取学校列表******************************/
    public static final String CHOOSE_SCHOOL = "/api/user/getSchoolList";
    /**
     * 登录
     */
    public static final String LOGIN = "/api/user/appLogin";
    /**
     * 更新学生信息
     */
    public static final String UPDATE_STUDENT_INFO = "/api/user/appUserInfo";

    /**
     * 更新头像
     */
    public static final String UPDATE_HEAD_IMAGE = "/api/personal/updateHeadImage";

    /**
     * 更改性别
     */
    public static final String CHANGE_SEX = "/api/personal/updatePersonalInformation";


    /**
     * 判断学生账号是否存在
     */
    public static final String APP_EXIST_STUDENT = "/api/personal/appExistStudent";



    /**
     * 根据身份证获取学生
     */
    public static final String APP_EXIST_STUDENT_BY_ID_CARD = "/api/personal/appExistStudentByIdCard";

    /**
     * 返回用户信息
     */
    public static final String GET_USER_INFO = "/api/user/getFriendInfo";

    /**
     * 修改密码
     */
    public static final String UPDATE_PASSWORD = "/api/user/updatePassword";

    /**
     * 获取已添加的绑定账号列表
     */
    public static final String GET_ADDED_STUDENT_LIST = "/api/personal/getAddPersonalInformationParent";

    /**
     * 添加学生账号
     */
    public static final String ADD_STUDENT = "/api/personal/addChildStudent";

    /**
     *绑定学生账号
     */
    public static final String BIND_STUDENT = "/api/personal/bindChild";



    /******************************家校互动-动态***********************************************/
    /**
     * 发表(朋友圈/最新动态)动态
     */
    public static final String ISSUE_DYNAMIC = "/api/article/insertArticleInfo";

    /**
     * 获取朋友圈/最新动态
     */
    public static final String GET_PERSONAL_DYNAMIC_LIST = "/api/user/getFriendArticleInfo";

    /**
     * 获取学生最近的作业或测试
     */
    public static final String GET_RECENT_HOMEWORK_OR_TEST_BY_STU = "/api/testAndPractice/getRecentHomeworkOrTestByStu";


    /**
     * 获取老师点评列表
     */
    public static final String RECEIVE_COMMENT = "/api/article/getArticleList";

    /**
     * 文章点赞内容列表
     */
    public static final String RECEIVE_ZAN = "/api/article/getArticlePraiseList";

    /**
     * 发送点赞
     */
    public static final String DYNAMIC_SEND_ZAN = "/api/article/insertThumbUp";

    /**
     * 发表点评
     */
    public static final String DYNAMIC_SEND_COMMENT = "/api/article/insertArticleReviews";

    /**
     * 点评列表
     */
    public static final String COMMENT_LIST = "/api/article/getArticleReviewsListById";

    /**
     * 获点赞列表
     */
    public static final String ZAN_LIST = "/api/article/getArticlePraiseListById";

    /**
     * 获取动态详情
     */
    public static final String GET_ARTICLE_DETAILED_INFO = "/api/article/getArticleDetailedInfo";

    /**
     * 获取最近动态列表
     */
    public static final String RECENTLY_DYNAMIC_LIST = "/api/user/getFriendInfo";

    /**
     * Deleting a dynamic is sent to the article update path; this class declares no separate
     * delete path for articles.
     */
    public static final String DELETE_DYNAMIC = "/api/article/updateArticleInfo";

    /*************************************************************************************/

    /**
     * 获取文章列表
     */
    public static final String GET_ARTICLE_DETAIL = "/api/improveMyselfList/getHighQualityArticleInfo";



    /*****************************************听听课*****************************************************/
    /**
     * 获取活动列表
     */
    public static final String GET_LIST_IMG_INFORMATION = "/api/carousel/getListImgInformation";


    /**************************************我的成绩*****************************************************/
    /**
     *获取成绩单
     */
    public static final String GET_PROGRESS_INFO = "/api/subjectsReport/getProgressInfo";

    /**
     * 获取我的成绩
     */
    public static final String GET_MY_SCORE = "/api/subjectsReport/getMyScore";

    /**
     * 获取所有成绩列表
     * 测试报告/作业/考试报告中全部成绩项中使用
     */
    public static final String GET_ALL_SCORE_LIST = "/api/subjectsReport/getAllScoreList";

    /**
     * 班级和年级
     */
    public static final String GET_CLASS_AND_GRADE = "/api/subjectsReport/getClassAndGradeTotleNum";
    /**
     * 一天中最近一次成绩列表
     */
    public static final String GET_THE_LAST_TIME_ALL_SCORE_LIST = "/api/homePage/getTheLastTimeAllScoreList";
    /**
     * 单科目信息
     */
    public static final String GET_ONE_SUBJECT_INFO = "/api/subjectsReport/getOneSubjectInfo";

    /**
     * 各科信息
     */
    public static final String GET_RATE_VALUE_INFO_LIST = "/api/subjectsReport/getRateValueInfoList";

    /**
     * 获取学期节点
     */
    public static final String GET_TERM_NODUS = "/api/subjectsReport/getTermNodus";

    /**
     * 获得作业或测试
     * 目前接口就是两个科目  试卷，作业
     */
    public static final String GET_SUBJECT_LIST = "/api/homeworkI/getSubjectList";

    /**
     * 获取科目列表
     */
    public static final String SUBJECT_LIST = "/api/homeworkI/getSubjectList";

    /**
     *获得每次的考试名
     */
    public static final String GET_EXAM_NAME_LIST = "/api/subjectsReport/getExamNameList";

    /**
     * 获取多科成绩详情列表
     */
    public static final String GET_EXAM_SUBJECT_NAME= "/api/subjectsReport/getExamSubjectName";
    /**
     * 获取高频错题本详情列表
     */
    public static final String GET_WRONGTOPIC_BOOK_LIST = "/api/parentsEndWrongTopicBook/getWrongTopicBookList";

    /**
     * 获取各科目分数段
     */
    public static final String GET_EXAM_SUBJECT_SUBSECTION = "/api/subjectsReport/getExamSubjectSubsection";

    /*******************我的期末（查询考试科目和试卷）***************************************/
    /**
     * 查询试卷图片地址
     */
    public static final String GET_EXAM_SUBJECT_PAPER_PIC_PATH = "/api/scoreReport/getExamSubjectPaperPicPath";
    /**
     * 查看历次考试的单科成绩
     */
    public static final String GET_GRADE_SCORE_AVG = "/api/subjectsReport/getGradeScoreAvg";

    /**
     * 查询错题列表
     */
    public static final String GET_EXAM_ERR_QUESTION = "/api/transcript/getExamErrQuestion";
    /**
     * 查询答案和解析详情
     */
    public static final String GET_COUNT_EXAM_QUESTIONS_CONTENT_BY_STUDENT = "/api/examQuestionAnalysis/getCountExamQuestionsContentByStudent";


    /***************************我的知识点******************************/
    /**
     * 分析我对于所有知识点的掌握及考试错误率情况（目前测试练习（已完成））
     */
    public static final String GET_KNOWLEDGE_STATISTICS_LIST = "/api/growthTrajectory/getKnowledgeStatisticsList";
    /**
     * 知识点信息
     */
    public static final String GET_KNOW_WELL_KNOWLEDGE_POINT = "/api/subjectsReport/getKnowWellKnowledgePoint";
    /**
     * 显示各科目的详细信息(右边的按钮是否显示)
     */
    public static final String GET_SUBJECT_ARCHIVES_LIST = "/api/growthTrajectory/getSubjectArchivesList";
    /**
     * 需要提高的知识点信息
     */
    public static final String GET_WECHAT_KNOWLEDGE_POINT_WARNING = "/api/subjectsReport/getWeChatKnowledgePointWarning";
    /**
     * 考试答错的知识点和考试题目
     */
    public static final String GET_EXAM_QUESTION_ANALYSIS_N = "/api/examQuestionAnalysis/getExamQuestionAnalysisN";
    /**
     * 考试答错的知识点和考试题目(新)
     */
    public static final String GET_EXAM_QUESTION_ANALYSIS_NEW = "/api/examQuestionAnalysis/getExamQuestionAnalysisNew";
    /**
     * 获取每日作业列表
     */
    public static final String GET_DAILY_HOMEWORK_LIST = "/api/homePage/getDailyHomeworkList";


    /**********************好友成绩****************************************/
    /**
     *好友成绩查询
     */
    public static final String GET_FRIENDSCORE = "/api/studyWithFriend/selectFriendCompareForPhone";
    /**
     * 获取好友列表
     */
    public static final String GET_MYFRIENDS = "/api/studyWithFriend/selectFriends";

    /****************************一起学习(随机成绩)****************************************/

    /**
     *随机成绩查询
     */
    public static final String GET_RANDOMSCORE = "/api/studyWithFriend/selectRandomCompareForPhone";

    /***************************一起学习（历史成绩）*****************************************/
    /**
     *查询历史成绩
     */
    public static final String GET_HISSCORE = "/api/studyWithFriend/selectRandomCompare";


    /****************************学科选择(成绩类型)*****************************************/
    /**
     *一起学习（获取成绩）
     */
    public static final String GET_MYSCOREFIRST= "/api/studyWithFriend/selectMyScoreForPhone";

    /**
     * 查询成绩列表
     */
    public static final String GET_MYSCORE = "/api/studyWithFriend/selectSubjectType";

    /**
     * 查询成绩类型（一起学习查询名称）
     */
    public static final String GET_SUBJECT_TYPE ="/api/studyWithFriend/selectSubjectType";



    /****************************成绩背后的故事*****************************************/
    /**
     * 获取平均分
     */
    public static final String GET_SCORE_AVERAGE = "/api/subjectsReport/getScoreAverage";

    /**
     * 班级和年级
     */
    public static final String GET_CLASS_AND_GRADE_TOTLE_NUM = "/api/subjectsReport/getClassAndGradeTotleNum";



    /****************************补救练习*****************************************/

    /**
     *不会试卷信息查询
     */
    public static final String TEST_SUBJECT_INFO = "/api/testReport/getTestSubjectInfo";

    /**
     * 试卷预览和分析
     */
    public static final String TEXT_REPORT_LIST = "/api/testReportWechat/getTestReportList";


    /**
     *查询不会的题目信息
     */
    public static final String PRACTICE_DETAIL_TITLE = "/api/testReport/getTestReportQue";

    /**
     *不会试题和学生答案
     */
    public static final String PRACTICE_DETAIL_STUDENT_ANSWER = "/api/testReport/getTestReportQueAnswer";


    /****************************学习答疑*****************************************/

    /**
     * 作业报告总分析
     */
    public static final String TEST_REPORT_LIST = "/api/testReportWechat/getTestReportList";
    /**
     * 写给学生的一封信
     */
    public static final String TEXT_REPORT_DETAIL = "/api/testReportWechat/getHomeworkKnowledgeInfo";
    /**
     * 不会试卷信息查询
     */
    public static final String TEST_SCORE_INFO = "/api/testReportWechat/getTestScoreInfo";
    /**
     *查询不会的题目信息
     */
    public static final String PRACTICE_DETAIL_QUESTION = "/api/testReportWechat/getTestReportDetailForStudent";

    /********************培优维持表单******************************/
    /**
     * 查询当前周的知识点列表
     */
    public static final String GET_GRADE_INFO = "/api/classicResources/getGradeInfoById";
    /**
     * 按知识点查寻课程
     */
    public static final String GET_CLASSIC_COURSE = "/api/classicResources/searchClassicCourse";
    /**
     * 按知识点查寻练习题
     */
    public static final String GET_CLASSIC_KNOWLEDGE = "/api/classicResources/searchClassicKnowledge";

    /********************家长端错误本*****************************/
    /**
     * 显示强化本
     */
    public static final String GET_DETAILKONWLEDGE = "/api/selfDetection/getSelfDetectionInfo";

    /**
     *显示强化本详细
     */
    public static final String GET_CONSOLIDATION_EXCREISES = "/api/errorbook/getconsolidationExercises";
    /**
     *显示弱掌握知识点
     */
    public static final String GET_LOSEPOINT_LIST = "/api/selfDetection/getTopKnowledgeInfo";


    /**
     * 作业错误本
     */
    public static final String HOMEWORK_WRONG_LIST = "/api/errorbook/getErrorHomeworkList";



    /**
     * 错误率列表
     */
    public static final String EXAM_WRONG_LIST = "/api/errorbook/getErrorbookListNew";
    /******************************显示解惑视频列表*************************************/
    public static final String GET_KONWLEDGE_VIDEO_PATH = "/api/errorbook/getKonwledgeVideoPath";


    /*****************获取目的课，推送列表******************************/
    public static final String GET_COURSEWARE_OR_MICRO_COURSE_INFO_LIST = "/api/recommendedResource/getCoursewareOrMicroCourseInfoList";
    /**
     * 获取目的课，推送详情
     */
    public static final String GET_SECRET_PAPER_PICTURE = "/api/recommendedResource/getSecretPaperPicture";
    /**
     * 插入评论数量
     */
    public static final String INSERT_MICRO_COURSE_COMMENTS = "/api/resourcesPool/insertMicroCourseComments";
    /**
     * 按点赞/踩加一
     */
    public static final String MICRO_CLASS_LIKE_OR_DISLIKE = "/api/resourcesPool/getPointPraiseMicroCourse";
    /**
     * 获取评论列表
     */
    public static final String SEARCH_MICRO_COURSE_COMMENTS = "/api/resourcesPool/searchMicroCourseComments";

    /****************资源库***********************/


    public static final String URL_RESOURCETYPE = "/api/resourcesPool/getResourceType";

    /***************获取保存秘籍列表**********************/
    public static final String GET_FUNCTIONAL_PICTURE = "/api/carousel/getFunctionalPicture";
    /**
     * Lists saved secret papers; SECRET_PAPER_PICTURE below fetches their images. It is a
     * different path from GET_SECRET_PAPER_PICTURE, which lives under the recommendedResource
     * segment despite the similar name.
     */
    public static final String SECRET_PAPER_LIST = "/api/secretPaper/getSecretPaperList";

    /**
     * 获取秘籍图片
     */
    public static final String SECRET_PAPER_PICTURE = "/api/secretPaper/getSecretPaperPicture";

    /****************获取保存秘籍讲座信息*********************/
    /**
     *判断是否开通会员
     */
    public static final String GET_CHOOSE_VIP_LIST = "/api/weixinpay/getMaxTermInfo";

    /**
     * App-side WeChat payment order path. It shares the weixinpay segment with the VIP check above
     * and the two payment paths that follow.
     */
    public static final String WECHAT_PAY = "/api/weixinpay/uniformorderApp";

    /**
     * Alipay payment is also routed under the weixinpay segment, not under a segment of its own,
     * so both payment kinds share one server prefix.
     */
    public static final String ALIPAY_PAY = "/api/weixinpay/aliPay";

    /**
     * Purchase history path, under the same weixinpay segment as the two payment paths above.
     */
    public static final String GET_PAY_RECORD_LIST = "/api/weixinpay/purchaseHistory";


    /**************************一起学习（好友对比）*****************************************/

    /**
     * 可切磋列表
     */
    public static final String GET_CIRCLE_LIST = "/api/parentCircleList/parentCircleListInfo";

    /****************************家校圈*****************************************/
    /**
     * 获取推送试卷列表
     */
    public static final String GET_PARENT_PAGER_LIST = "/api/parentTestAssembly/getParentTestAssemblyList";

    /**
     * 获取推送试卷详情
     */
    public static final String GET_PARENT_PAGER_DETAIL = "/api/parentTestAssembly/getParentTestAssemblyDetail";

    /**
     * 判断是否打开推送或者是练习
     */
    public static final String SET_ACCESS_TIMES = "/api/learningStatistics/setAccessTimer";

    /*******************************重难点*************************************/

    public static final String GET_SERIOUS_LEVEL = "/api/errorbook/getSeriousLevel";

    /**
     * Second error-book path in the key and difficult points group, next to GET_SERIOUS_LEVEL;
     * both use the errorbook segment.
     */
    public static final String SELECT_REHEARSAL = "/api/errorbook/selectRehearsal";

    /**
     * The IndexHome segment starts with a capital letter, unlike the other segments here; keep the
     * case exactly as written when editing or copying it.
     */
    public static final String OBTAIN_RADAR_AND_SUBJECT_OF_INDEX_BY_STU_NUM = "/api/IndexHome/getRadarAndSubjectOfIndexByStuNum";

    /***************************list Conversation界面*******************************************/
    /**
     * 设置信息接收
     */
    public static final String SET_MESSAGE_RECEIVE = "/api/huanxin/changeGroupMessageFlg";

    /**
     * 修改群名称
     */
    public static final String SET_GROUP_NAME = "/api/huanxin/changeGroupName";
    /**
     * 获取群消息列表
     */
    public static final String GET_GROUP_GETCHATLIST = "/api/huanxin/getGroups";
    /**
     * 获取好友群名称
     */
    public static final String GET_IN_GROUP_NIKENAME = "/api/huanxin/selectGroupInfos";
    /**
     * 获取完整通讯录
     */
    public static final String GET_GROUP_ADDRESSBOOK = "/api/huanxin/getAllContacts";

    /**
     * 创建群聊
     */
    public static final String MAKE_GRPUP_CHAT = "/api/huanxin/createGroup";
    /**
     * 获取搜索信息
     */
    public static final String GET_GOUP_SEARCH = "/api/huanxin/getUserList";
    /**
     * 删除好友
     */
    public static final String DELETE_FRIEND = "/api/huanxin/deleteFriend";
    /**
     * 环信id获取好友信息 ---已跟环信好友，点击进入聊天详情界面
     */
    public static final String GET_GROUP_INFO = "/api/huanxin/getGroupInfo";

    /**
     * 发送好友邀请
     */
    public static final String SEND_FRIEND_ASK = "/api/huanxin/sendFriendAsk";

    /**
     * 加好友请求列表
     */
    public static final String GET_FRIEND_REQUEST_LIST = "/api/huanxin/getFriendAskList";
    /**
     * 同意好友请求
     */
    public static final String AGREE_FRIEND_REQUEST = "/api/huanxin/confirmAddFirend";
    /**
     * 忽略好友请求
     */
    public static final String DELETE_FRIEND_REQUEST = "/api/huanxin/deleteFriendAsk";

    /**
     * 删除群成员
     */
    public static final String DELETE_MEMEBER_FROM_GROUP = "/api/huanxin/deleteMemeberFromGroup";
    /**
     * 获取可邀请的朋友
     */
    public static final String GET_FRIEND_LIST_FOR_ADD_GROUP = "/api/huanxin/getFriendListForAddGroup";
    /**
     *邀请 NoticMessage界面
     */
    public static final String ADD_MEMEBER_TO_GROUP = "/api/huanxin/addMemeberToGroup";

    /**
     * 退出群聊
     */
    public static final String LEAVE_GROUP = "/api/huanxin/leaveGroup";


    /*******************************消息信息*****************************************/
    /**
     * app端消息初始化
     */
    public static final String MESSAGE_COUNT = "/api/huanxin/getAccessCount";

    /*****************************************消息查询***********************************************/
    /**
     * 获取系统消息列表
     */
    public static final String NOTICE_LIST = "/api/huanxin/getNoticeList";


    /**
     * 删除系统消息
     */
    public static final String NOTICE_LIST_DELETE = "/api/huanxin/deleteNoticeByKey";


    /**
     * 系统消息列表确认
     */
    public static final String NOTICE_READ_STATUS = "/api/huanxin/updateNoticeCheckFlg";


    /******************************修改密码***************************/
    public static final String MODIFY_PASSWORD = "/api/personal/modifyPassword/";

    /****************************学习与练习数据统计*************************/

    public static final String GET_LEARN_STATISTICS = "/api/learnAndExercise/getLearnStatistics";

    /**
     * Pairs with GET_LEARN_STATISTICS above. Both sit under the learnAndExercise segment and
     * differ only in the final name.
     */
    public static final String GET_EXERCISE_STATISTICS = "/api/learnAndExercise/getExerciseStatistics";

    /**
     * Scoring-rate path under the subjectsReport segment, the same segment as the score and report
     * paths in the 我的成绩 group.
     */
    public static final String GET_SUBJECT_SCORING_RATE = "/api/subjectsReport/getSubjectScoringRate";


    /**
     * Weekly effective practice list. It uses the homePage segment, like
     * GET_THE_LAST_TIME_ALL_SCORE_LIST and GET_DAILY_HOMEWORK_LIST declared earlier.
     */
    public static final String GET_WEEKLY_EFFECTIVE_PRACTICE_LIST = "/api/homePage/getWeeklyEffectivePracticeList";

    /**
     * Scoring-rate graph data under homePage, distinct from GET_SUBJECT_SCORING_RATE, which uses
     * subjectsReport.
     */
    public static final String GET_SCORING_RATE_GRAPH_LIST = "/api/homePage/getScoringRateGraphList";

    /**
     * Study suggestion info under the homePage segment.
     */
    public static final String GET_STUDY_SUGGEST_INFO = "/api/homePage/getStudySuggestInfo";

    /**
     * Synchronous class list under the homePage segment.
     */
    public static final String GET_SYNCHRONOUS_CLASS_LIST = "/api/homePage/getSynchronousClassList";

    /**
     * All-subject info from the questionsManagement segment. It is a different path from
     * SUBJECT_LIST and GET_SUBJECT_LIST, which both use homeworkI.
     */
    public static final String GET_ALLSUBJECT_INFO = "/api/questionsManagement/getAllSubjectInfo";


    /**
     * Uses the home/notice prefix, separate from the huanxin notice paths such as
     * NOTICE_READ_STATUS; the two families are not interchangeable.
     */
    public static final String URL_SYSTEM_INFO_VIEW_STATUS = "/api/home/notice/systemInfoViewStatus";

    /**
     * Ends in getNoticeList like NOTICE_LIST, but the prefix here is home/notice rather than
     * huanxin, so they reach different endpoints.
     */
    public static final String  URL_POST_GET_NOTICE_LIST= "/api/home/notice/getNoticeList";

    /**
     * Uses the achievementCurrencyExt segment, not the achievementCurrency segment of the two
     * constants further down.
     */
    public static final String  GET_ACHIEVEMENT_CURRENCY_INFO= "/api/achievementCurrencyExt/getAchievementCurrencyInfo";

    /**
     * Pushes a parent test assembly. It shares the parentTestAssembly segment with
     * GET_PARENT_PAGER_LIST and GET_PARENT_PAGER_DETAIL.
     */
    public static final String  SEND_PAPER= "/api/parentTestAssembly/pushParentTestAssembly";

    /**
     * Holds the same path as TEXT_REPORT_LIST and TEST_REPORT_LIST. Each is a separate field, so
     * editing one leaves the others unchanged.
     */
    public static final String  CLASS_REPORT_LIST = "/api/testReportWechat/getTestReportList";

    /**
     * Same path as TEXT_REPORT_DETAIL; the two fields are separate, so changing one does not
     * change the other.
     */
    public static final String  HOMEWORK_KNOWLEDGE_INFO = "/api/testReportWechat/getHomeworkKnowledgeInfo";

    /**
     * Same path as TEST_SCORE_INFO, declared as an independent field.
     */
    public static final String  FORWARD_BACK_PARSING = "/api/testReportWechat/getTestScoreInfo";

    /**
     * Despite the name, the value is the getShowAchievementCurrency path, a retrieval path in the
     * same segment as the constant below.
     */
    public static final String  UPDATE_SCORE_MONEY = "/api/achievementCurrency/getShowAchievementCurrency";

    /**
     * Role variant of the achievement currency display path above, in the same segment.
     */
    public static final String  GET_SHOW_ACHIEVEMENT_CURRENCY_ROLE = "/api/achievementCurrency/getShowAchievementCurrencyRole";

    /**
     * Holds the same item answer detail path as QUESTION_DETAIL on the next line.
     */
    public static final String  QUESTION_ANSWER = "/api/correct/getItemAnswerDetail";

    /**
     * Identical value to QUESTION_ANSWER; both resolve to one endpoint, so a request sent through
     * either reaches the same path.
     */
    public static final String  QUESTION_DETAIL = "/api/correct/getItemAnswerDetail";

    /**
     * Same homework detail path as HOMEWORK_DETAIL below.
     */
    public static final String  QUESTION_STUDENT_ANSWER = "/api/correct/getHomeworkDetail";

    /**
     * Same class rank path as HOMEWORK_CLASS_RANK below.
     */
    public static final String  CLASS_RANK_CHART = "/api/correct/getHomeworkClassRank";

    /**
     * Exam score history under the examScoreHistory segment, which no other constant here uses.
     */
    public static final String  SELECT_EXAM_HISTORY_INFO = "/api/examScoreHistory/selectExamHistoryInfo";

    /**
     * App version lookup under the user segment, alongside the login and registration paths.
     */
    public static final String  APP_UPDATE= "/api/user/getAppVersion";

    /**
     * Same remark path as HOMEWORK_REMARK below.
     */
    public static final String  REPORT_REMARK = "/api/correct/getHomeworkRemark";

    /**
     * Same student score path as HOMEWORK_STUDENT_SCORE below.
     */
    public static final String  REPORT_STUDENT_SCORE = "/api/correct/getHomeworkStudentScore";

    /**
     * Repeats QUESTION_STUDENT_ANSWER's path under the homework naming used by the next three
     * constants.
     */
    public static final String  HOMEWORK_DETAIL = "/api/correct/getHomeworkDetail";

    /**
     * Repeats REPORT_STUDENT_SCORE's path.
     */
    public static final String  HOMEWORK_STUDENT_SCORE = "/api/correct/getHomeworkStudentScore";

    /**
     * Repeats CLASS_RANK_CHART's path.
     */
    public static final String  HOMEWORK_CLASS_RANK = "/api/correct/getHomeworkClassRank";

    /**
     * Repeats REPORT_REMARK's path. The correct segment thus appears under two sets of names that
     * hold the same four paths.
     */
    public static final String  HOMEWORK_REMARK = "/api/correct/getHomeworkRemark";

    /**
     * Uses the testReport segment, shared with TEST_SUBJECT_INFO and the practice detail paths,
     * not the testReportWechat segment of the report lists.
     */
    public static final String  PRACTICE_LIST = "/api/testReport/getLittleTestReportList";

    /**
     * 提交用户反馈
     */
    public static final String  SEND_USER_FEEDBACK = "/api/mine/submitUserFeedBack";

}
