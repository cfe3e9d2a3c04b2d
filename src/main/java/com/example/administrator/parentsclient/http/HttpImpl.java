/*
 * Builds and sends the parent app's server requests. Each public method gathers its inputs, often
 * filling the student, class, school or uid from the login data in SharePreferenceUtil. It then
 * turns them into a body: usually Gson JSON from a request bean, sometimes an org.json JSONObject,
 * a form map or a multipart upload. The body is posted to a fixed endpoint on one service host.
 * The private helpers at the top wrap OkHttpUtils in an HttpCallback that forwards each outcome to
 * the caller's HttpInterface, so every request is asynchronous and its answer arrives only through
 * that callback. The methods need no particular call order and keep nothing between calls.
 */
package com.example.administrator.parentsclient.http;

import android.util.Log;

import com.example.administrator.parentsclient.bean.Request.AppExistStudentBean;
import com.example.administrator.parentsclient.bean.Request.CheckAccountExistBean;
import com.example.administrator.parentsclient.bean.Request.CheckSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.Request.ExportKnowBean;
import com.example.administrator.parentsclient.bean.Request.GetAllScoreListBean;
import com.example.administrator.parentsclient.bean.Request.GetClassAndGradeTotleNumBean;
import com.example.administrator.parentsclient.bean.Request.GetCountExamQuestionsContentByStudentBean;
import com.example.administrator.parentsclient.bean.Request.GetCoursewareOrMicroCourseInfoListBean;
import com.example.administrator.parentsclient.bean.Request.GetExamErrQuestionBean;
import com.example.administrator.parentsclient.bean.Request.GetExamNameListBean;
import com.example.administrator.parentsclient.bean.Request.GetExamQuestionAnalysisNBean;
import com.example.administrator.parentsclient.bean.Request.GetExamQuestionAnalysisNewBean;
import com.example.administrator.parentsclient.bean.Request.GetExamSubjectNameBean;
import com.example.administrator.parentsclient.bean.Request.GetExamSubjectPaperPicPathBean;
import com.example.administrator.parentsclient.bean.Request.GetExamSubjectSubsectionBean;
import com.example.administrator.parentsclient.bean.Request.GetGradeScoreAvgBean;
import com.example.administrator.parentsclient.bean.Request.GetKnowWellKnowledgePointBean;
import com.example.administrator.parentsclient.bean.Request.GetKonwledgeVideoPathBean;
import com.example.administrator.parentsclient.bean.Request.GetMyScoreBean;
import com.example.administrator.parentsclient.bean.Request.GetOneSubjectInfoBean;
import com.example.administrator.parentsclient.bean.Request.GetProgressInfoBean;
import com.example.administrator.parentsclient.bean.Request.GetRateValueInfoListBean;
import com.example.administrator.parentsclient.bean.Request.GetScoreAverageBean;
import com.example.administrator.parentsclient.bean.Request.GetSecretPaperPictureBean;
import com.example.administrator.parentsclient.bean.Request.GetSubjectBean;
import com.example.administrator.parentsclient.bean.Request.GetSubjectScoringRateBean;
import com.example.administrator.parentsclient.bean.Request.GetTermNodusBean;
import com.example.administrator.parentsclient.bean.Request.GetWeChatKnowledgePointWarningBean;
import com.example.administrator.parentsclient.bean.Request.InsertMicroCourseCommentsBean;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Request.PageQueryBean;
import com.example.administrator.parentsclient.bean.Request.PostParams;
import com.example.administrator.parentsclient.bean.Request.RegisterBean;
import com.example.administrator.parentsclient.bean.Request.RegisterNewBean;
import com.example.administrator.parentsclient.bean.Request.SearchMicroCourseCommentsBean;
import com.example.administrator.parentsclient.bean.Request.SelectExamHistoryInfoBean;
import com.example.administrator.parentsclient.bean.Request.SelfDetection;
import com.example.administrator.parentsclient.bean.Request.SendSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.Request.SetGroupNamePostParams;
import com.example.administrator.parentsclient.bean.Request.UpdatePasswordBean;
import com.example.administrator.parentsclient.bean.circle.AddorDeleteMemeberToGroupBean;
import com.example.administrator.parentsclient.bean.circle.PostMakeChat;
import com.example.administrator.parentsclient.bean.grade.ClassicCourseBean;
import com.example.administrator.parentsclient.bean.home.feedback.FeedBackParamBean;
import com.example.administrator.parentsclient.bean.home.feedback.NewHomePostParams;
import com.example.administrator.parentsclient.bean.home.shortcut.gradereport.GradeReportParamBean;
import com.example.administrator.parentsclient.bean.home.shortcut.growthtrail.GrowthTrailKnowledgeParamBean;
import com.example.administrator.parentsclient.bean.home.shortcut.wrongbook.WrongTopicBookParamBean;
import com.example.administrator.parentsclient.bean.papers.SendPaperBean;
import com.example.administrator.parentsclient.bean.withothers.GetFreindScoreBean;
import com.example.administrator.parentsclient.bean.withothers.GetRandomScoreBean;
import com.example.administrator.parentsclient.interfaces.DownloadHttpInterface;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each call builds a fresh Gson and a fresh request object, so nothing from one request carries
 * into the next; apart from the constant paths below, the class has no fields.
 */
public class HttpImpl {
    /**
     * Sent unchanged as the roleCode in getAchievementCurrencyInfo; it is private, so no other
     * class in the app can read it.
     */
    private static final String ACHIEVEMENTCURRENCY = "153";
    /**
     * Relative path joined to the service base URL in getRecentClassroomBehaviorByStu; being
     * public static, it is also readable from outside this class without an instance.
     */
    public static final String GET_RECENT_CLASSROOM_BEHAVIOR_BY_STU = "/api/home/getRecentClassroomBehaviorByStu";
    /**
     * Relative path joined to the base URL in updateCrashLog, where a log file is uploaded as
     * multipart data instead of a JSON body.
     */
    public static final String UPDATE_CRASH_LOG = "/api/logInfo/logInfo";

    /**
     * Sends an asynchronous GET with a query map and adapts HttpCallback to HttpInterface: a
     * successful body goes to success, and a failure passes only its message to fail, dropping the
     * numeric code.
     */
    private void get(String url, Map<String, String> mMap, final HttpInterface httpInterface) {
        OkHttpUtils.getAsyn(url, mMap, new HttpCallback() {

            @Override
            public void onSuccess(String response) {
                // The base class's onSuccess runs before the caller is told, so any common
                // handling in HttpCallback happens first.
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Only the message reaches the caller; the code received here is not passed on, so
                // callers cannot branch on it.
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                // A connection failure goes only to the base class; the caller's HttpInterface
                // gets no callback at all here, unlike the JSON-body helpers further down, which
                // call netError.
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * Same adaptation as the map overload but with no separate parameter map, so any query string
     * must already be part of url.
     */
    private void get(String url, final HttpInterface httpInterface) {
        OkHttpUtils.getAsyn(url, new HttpCallback() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * Posts params as a form through OkHttpUtils.postAsyn; outcome handling matches get, including
     * the unreported connection failure.
     */
    private void postParam(String url, Map<String, String> params, final HttpInterface httpInterface) {
        OkHttpUtils.postAsyn(url, params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * Like postParam, but the tag object is handed to postAsynTag unchanged; getInGroupNikeName is
     * the only method in this class that calls it.
     */
    private void postParamTag(String url, Map<String, String> params,Object tag ,final HttpInterface httpInterface) {
        OkHttpUtils.postAsynTag(url, params,tag, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * Posts a JSON body with caller-supplied extra headers. Unlike the form and GET helpers, it
     * reports a connection failure through netError, so callers get one of three distinct
     * outcomes.
     */
    private void postBodyHeaders(String url, String json, Map<String, String> headers, final HttpInterface httpInterface) {
        OkHttpUtils.postAyncHeader(url, json, headers, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                // Calling netError lets the caller tell a connection failure apart from a server
                // or request failure that came with a message.
                httpInterface.netError();
            }
        });
    }

    /**
     * json字符串提交
     *
     * @param url
     * @param json
     * @param httpInterface
     */
    private void postBody(String url, String json, final HttpInterface httpInterface) {
        // Used by most endpoints below; the JSON string goes to OkHttpUtils.postAync unchanged,
        // and all three outcomes are forwarded, including netError.
        OkHttpUtils.postAync(url, json, new HttpCallback() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }


    /**
     * json字符串提交（请求头没有 token uid）
     *
     * @param url
     * @param json
     * @param httpInterface
     */
    private void postBodyNoHeader(String url, String json, final HttpInterface httpInterface) {
        // Callback mapping matches postBody exactly; only the OkHttpUtils entry point differs.
        OkHttpUtils.postAyncNoHeader(url, json, new HttpCallback() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }

    /**
     * Calls the same postAync with the same callback mapping as postBody, so in this class a
     * request sent through either one behaves the same way.
     */
    private void postBody1(String url, String json, final HttpInterface httpInterface) {
        OkHttpUtils.postAync(url, json, new HttpCallback() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }

    /**
     * Posts JSON and has OkHttpUtils save the response into destFileDir under destFileName; on
     * success the caller receives the response text together with destFileName.
     */
    private void postBodyDownloadFile(String url, final String destFileDir, final String destFileName, String json, final DownloadHttpInterface httpInterface) {
        OkHttpUtils.downloadAsynJsonFile(url, destFileDir, destFileName, json, new HttpCallback() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // destFileName is captured as a final parameter so the callback can hand it back
                // without the caller keeping its own copy.
                httpInterface.success(response, destFileName);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpInterface.fail(message);
            }

            @Override
            public void onProgress(long currentTotalLen, long totalLen) {
                // Progress is handled only by the base class; DownloadHttpInterface never receives
                // progress updates through this helper.
                super.onProgress(currentTotalLen, totalLen);
            }

            @Override
            public void onNetConnectFailure() {
                // As in the GET and form helpers, a connection failure is not forwarded to the
                // caller's interface.
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * Unlike the private helpers, the caller's own HttpCallback goes straight to OkHttpUtils, so
     * whatever callbacks it makes, including onProgress, reach the caller with no HttpInterface
     * adapter in between.
     */
    public void downloadAsyncFile(String url, String destFileDir, String destFileName, HttpCallback callback) {
        OkHttpUtils.downloadAsyncFile(url, destFileDir, destFileName, callback);
    }

    /**
     * Fetches a page of test reports for the logged-in student. Student number and school come
     * from the stored login info, and subject, time range and paging come from the caller; useDis
     * and testReportType are both 0. getClassReportList posts to the same endpoint with useDis 1
     * and caller ids.
     */
    public void getTestReportList(HttpInterface httpInterface, int pageNum, int pageSize, int subjectId, String startTime, String endTime, Map<String, String> headers) {
        PostParams postParams = new PostParams();
        // pageNum and pageSize are used as given, with no shift, unlike the zero-based page
        // handling in getHomeworkKnowledgeInfo.
        postParams.setPageQuery(new PostParams.PageQuery(pageNum, pageSize));
        postParams.subjectId = subjectId;
        postParams.studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        postParams.useDis = 0;
        postParams.startTime = startTime;
        postParams.endTime = endTime;
        postParams.schoolId = SharePreferenceUtil.getLoginInfo().getSchoolId();
        postParams.testReportType = 0;
        // A new Gson with default settings is used, which leaves null reference fields out of the
        // JSON while primitive fields such as useDis are always written.
        String

                json = new Gson().toJson(postParams);
        postBodyHeaders("http://parents-api.example/wechat_service/api/testReportWechat/getTestReportList", json, headers, httpInterface);
    }

    /**
     * Requests score information over a time range with useDis 0; getForwardBackParsing posts to
     * the same URL with useDis 1 and a caller-given student number.
     */
    public void getTestScoreInfo(HttpInterface httpInterface, int subjectId, String startTime, String endTime) {
        PostParams postParams = new PostParams();
        postParams.subjectId = subjectId;
        postParams.studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        postParams.useDis = 0;
        postParams.startTime = startTime;
        postParams.endTime = endTime;
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/testReportWechat/getTestScoreInfo", json, httpInterface);
    }

    /**
     * Homework score for the logged-in student; getReportDetailScore sends the same two fields to
     * the same endpoint but takes studentId from the caller.
     */
    public void getHomeworkStudentScore(HttpInterface httpInterface, String homeworkId) {
        PostParams postParams = new PostParams();
        postParams.homeworkId = homeworkId;
        postParams.studentId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/correct/getHomeworkStudentScore", json, httpInterface);
    }

    public void getHomeworkKnowledgeInfo(HttpInterface httpInterface, String id, int subjectId, int page, String startTime, String endTime) {
        PostParams postParams = new PostParams();
        postParams.id = id;
        postParams.studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        postParams.useDis = 0;
        postParams.subjectId = subjectId;
        postParams.startTime = startTime;
        postParams.endTime = endTime;
        // Converts a zero-based page index to the server's page number with a fixed size of 15:
        // page 0 becomes PageQuery(1, 15), and page 2 becomes PageQuery(3, 15).
        postParams.setPageQuery(new PostParams.PageQuery(page + 1, 15));
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/testReportWechat/getHomeworkKnowledgeInfo", json, httpInterface);
    }

    /**
     * Answer detail for one homework; homeworktype passes through untouched, and studentId is
     * added from login info, the one field getQuestionDetail leaves out.
     */
    public void getQuestionAnswer(HttpInterface httpInterface, String homeworkId, int homeworktype) {
        PostParams postParams = new PostParams();
        postParams.homeworkId = homeworkId;
        postParams.homeworktype = homeworktype;
        postParams.studentId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/correct/getItemAnswerDetail", json, httpInterface);
    }

    /**
     * Same endpoint as getQuestionStudentAnswer, except that the student id comes from login info
     * instead of the caller.
     */
    public void getHomeworkDetail(HttpInterface httpInterface, String homeworkId) {
        PostParams postParams = new PostParams();
        postParams.homeworkId = homeworkId;
        postParams.studentId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/correct/getHomeworkDetail", json, httpInterface);
    }

    /**
     * Class ranking for one homework. Student and class come from stored login data, and subject
     * and homework from the caller; getReportDetailRankChart uses the same endpoint with a caller
     * student and a useDis value.
     */
    public void getHomeworkClassRank(HttpInterface httpInterface, int subjectId, String homeworkId) {
        PostParams postParams = new PostParams();
        postParams.setClassId(SharePreferenceUtil.getClassId());
        postParams.subjectId = subjectId;
        postParams.homeworkId = homeworkId;
        postParams.classId = SharePreferenceUtil.getLoginInfo().getClassId();
        postParams.studentId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/correct/getHomeworkClassRank", json, httpInterface);
    }

    /**
     * Body matches getTestScoreInfo except that useDis is 1 and the student number is supplied by
     * the caller instead of read from login info.
     */
    public void getForwardBackParsing(HttpInterface httpInterface, int subjectId, String studentNo, String startTime, String endTime) {
        PostParams postParams = new PostParams();
        postParams.useDis = 1;
        postParams.subjectId = subjectId;
        postParams.studentNo = studentNo;
        postParams.startTime = startTime;
        postParams.endTime = endTime;
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/testReportWechat/getTestScoreInfo", json, httpInterface);
    }

    /**
     * Minimal body holding only studentNo; the overload further down serializes a
     * GetClassAndGradeTotleNumBean to the same URL instead.
     */
    public void getClassAndGradeTotleNum(HttpInterface httpInterface, String studentNo) {
        PostParams postParams = new PostParams();
        postParams.studentNo = studentNo;
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getClassAndGradeTotleNum", json, httpInterface);
    }

    /**
     * Same endpoint as getHomeworkKnowledgeInfo, but every value including useDis comes from the
     * caller, and pagNum is used without shifting: pagNum 1 yields PageQuery(1, 15).
     */
    public void getTextReportDetail(HttpInterface httpInterface, String id, String studentNo, int subjectID, String start, String end, int useDis, int pagNum) {
        PostParams postParams = new PostParams();
        postParams.useDis = useDis;
        postParams.id = id;
        postParams.studentNo = studentNo;
        postParams.subjectId = subjectID;
        postParams.startTime = start;
        postParams.endTime = end;
        postParams.setPageQuery(new PostParams.PageQuery(pagNum, 15));

        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/testReportWechat/getHomeworkKnowledgeInfo", json, httpInterface);
    }

    /**
     * Remarks on one homework for the logged-in student; getReportDetailMark is the variant taking
     * the student id from the caller.
     */
    public void getHomeworkRemark(HttpInterface httpInterface, String homeworkId) {
        PostParams postParams = new PostParams();
        postParams.homeworkId = homeworkId;
        postParams.studentId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/correct/getHomeworkRemark", json, httpInterface);
    }

    /**
     * Takes no request arguments: studentNo comes from login info and useDis is fixed at 0.
     */
    public void getTestSubjectInfo(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.useDis = 0;
        postParams.studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/testReport/getTestSubjectInfo", json, httpInterface);
    }

    public void getSecretPaperList(HttpInterface httpInterface, long subjectId, int page) {
        PostParams postParams = new PostParams();
        postParams.subjectId = subjectId;
        // The page is zero-based and shifted by one, so page 0 asks for the first 15 papers and
        // page 1 for papers 16 to 30.
        postParams.setPageQuery(new PostParams.PageQuery(page + 1, 15));
        postParams.studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/secretPaper/getSecretPaperList", json, httpInterface);
    }

    /**
     * Takes a paper path string; the overload near the end of the class posts a
     * GetSecretPaperPictureBean to a different endpoint under recommendedResource.
     */
    public void getSecretPaperPicture(HttpInterface httpInterface, String paperPath) {
        PostParams postParams = new PostParams();
        postParams.paperPath = paperPath;
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/secretPaper/getSecretPaperPicture", json, httpInterface);
    }

    /**
     * The caller's student number goes through setStudentNoOne, not the studentNo field most
     * requests use, and the body is sent through postBody1.
     */
    public void getMyFriends(HttpInterface httpInterface, String studentNo) {
        PostParams postParams = new PostParams();
        postParams.setStudentNoOne(studentNo);
        String

                json = new Gson().toJson(postParams);
        postBody1("http://parents-api.example/wechat_service/api/studyWithFriend/selectFriends", json, httpInterface);
    }

    /**
     * Page size is fixed at 10 and pageNum is used as given; caller headers travel through
     * postBodyHeaders, so connection failures reach netError.
     */
    public void getInteractivePracticeList(HttpInterface httpInterface, String studentNo, int subjectId, String satrt,
                                           String end, int pageNum, Map<String, String> headers) {
        PostParams postParams = new PostParams();
        postParams.studentNo = studentNo;
        postParams.subjectId = subjectId;
        postParams.startTime = satrt;
        postParams.endTime = end;
        postParams.pageQuery = new PostParams.PageQuery(pageNum, 10);
        String

                json = new Gson().toJson(postParams);
        postBodyHeaders("http://parents-api.example/wechat_service/api/testReport/getLittleTestReportList", json, headers, httpInterface);
    }

    /**
     * Only the report id is sent; getPracticeDetailQuestionAnswer adds the student number and
     * targets the per-student detail endpoint.
     */
    public void getPracticeDetailTitleUrl(HttpInterface httpInterface, String id) {
        PostParams postParams = new PostParams();
        postParams.id = id;
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/testReport/getTestReportQue", json, httpInterface);
    }

    public void getPracticeDetailQuestionAnswer(HttpInterface httpInterface, String reportId, String studentNo) {
        PostParams postParams = new PostParams();
        postParams.id = reportId;
        postParams.studentNo = studentNo;
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/testReportWechat/getTestReportDetailForStudent", json, httpInterface);
    }

    /**
     * Class-level report list with useDis 1 and testReportType 0; schoolId is turned into text by
     * concatenation, so 105 is sent as "105".
     */
    public void getClassReportList(HttpInterface httpInterface, int subjectId, int schoolId, String studentNo, String
            startTime, String endTime, int page, Map<String, String> headers) {
        PostParams postParams = new PostParams();
        postParams.schoolId = schoolId + "";
        postParams.subjectId = subjectId;
        postParams.studentNo = studentNo;
        postParams.startTime = startTime;
        postParams.endTime = endTime;
        postParams.useDis = 1;
        postParams.testReportType = 0;
        // Paging is attached only for a positive page; for 0 or below no PageQuery is set here, so
        // the request carries whatever PostParams holds by default.
        if (page > 0) {
            postParams.pageQuery = new PostParams.PageQuery(page, 10);
        }
        String

                json = new Gson().toJson(postParams);
        postBodyHeaders("http://parents-api.example/wechat_service/api/testReportWechat/getTestReportList", json, headers, httpInterface);
    }

    /**
     * Same endpoint and fields as getHomeworkStudentScore, with the student id supplied by the
     * caller.
     */
    public void getReportDetailScore(HttpInterface httpInterface, String studentId, String homeworkId) {
        PostParams postParams = new PostParams();
        postParams.studentId = studentId;
        postParams.homeworkId = homeworkId;
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/correct/getHomeworkStudentScore", json, httpInterface);
    }

    /**
     * Caller-supplied student variant of getHomeworkRemark on the same endpoint.
     */
    public void getReportDetailMark(HttpInterface httpInterface, String studentId, String homeworkId) {
        PostParams postParams = new PostParams();
        postParams.studentId = studentId;
        postParams.homeworkId = homeworkId;
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/correct/getHomeworkRemark", json, httpInterface);
    }

    /**
     * The caller's testReportType is written into useDis, not into the testReportType field.
     * classId comes from stored login info while the student id comes from the caller.
     */
    public void getReportDetailRankChart(HttpInterface httpInterface, String studentId, String homeworkId, int subjectId, int
            testReportType) {
        PostParams postParams = new PostParams();
        postParams.studentId = studentId;
        postParams.subjectId = subjectId;
        postParams.homeworkId = homeworkId;
        postParams.classId = SharePreferenceUtil.getLoginInfo().getClassId();
        postParams.useDis = testReportType;
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/correct/getHomeworkClassRank", json, httpInterface);
    }

    /**
     * Answer detail without any student id, in contrast to getQuestionAnswer on the same endpoint.
     */
    public void getQuestionDetail(HttpInterface httpInterface, String homeworkId, int homeworktype) {
        PostParams postParams = new PostParams();
        postParams.homeworkId = homeworkId;
        postParams.homeworktype = homeworktype;
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/correct/getItemAnswerDetail", json, httpInterface);
    }

    /**
     * Reuses the getHomeworkDetail endpoint with a caller-given student id instead of the
     * logged-in one.
     */
    public void getQuestionStudentAnswer(HttpInterface httpInterface, String studentId, String homeworkId) {
        PostParams postParams = new PostParams();
        postParams.studentId = studentId;
        postParams.homeworkId = homeworkId;
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/correct/getHomeworkDetail", json, httpInterface);
    }

    /**
     * Subject list for a student, optionally narrowed to one exam; iconType 0 and iconBusinessType
     * 2 are always sent, and the body goes through postBody1.
     */
    public void getSubjectList(HttpInterface httpInterface, String studentTeacherId, String examId) {
        PostParams postParams = new PostParams();
        postParams.studentNo = studentTeacherId;
        // examId is copied only when StringUtil.isNotEmpty(examId, true) returns true; otherwise
        // the field is left as PostParams initializes it.
        if (StringUtil.isNotEmpty(examId, true)) {
            postParams.examId = examId;
        }
        postParams.iconType = 0;
        postParams.iconBusinessType = 2;
        String

                json = new Gson().toJson(postParams);
        postBody1("http://parents-api.example/wechat_service/api/homeworkI/getSubjectList", json, httpInterface);

    }

    /**
     * Serializes the caller's LoginBean as it is; this method reads nothing from
     * SharePreferenceUtil.
     */
    public void login(HttpInterface httpInterface, LoginBean loginBean) {
        String

                json = new Gson().toJson(loginBean);
        postBody("http://parents-api.example/wechat_service/api/user/appLogin", json, httpInterface);
    }

    /**
     * Posts to the same getExamSubjectName endpoint as getExamSubjectName further down, but
     * serializes a GetSubjectBean instead.
     */
    public void getSubjectResult(final HttpInterface httpInterface, GetSubjectBean getSubjectBean) {
        String

                json = new Gson().toJson(getSubjectBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getExamSubjectName", json, httpInterface);
    }

    /**
     * Only the current uid from login info is sent; the raw reply reaches httpInterface.success
     * unparsed.
     */
    public void getGroupsData(final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/getGroups", json, httpInterface);
    }

    /**
     * Contact list request keyed only by uid, sent through postBody1.
     */
    public void getAddresssListData(final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String

                json = new Gson().toJson(postParams);
        postBody1("http://parents-api.example/wechat_service/api/huanxin/getAllContacts", json, httpInterface);
    }
    
    /**
     * Uses its own SetGroupNamePostParams type holding uid, group id and the new name, rather than
     * the shared PostParams.
     */
    public void setGroupName(String groupId, String nameStr, final HttpInterface httpInterface) {
        SetGroupNamePostParams postParams = new SetGroupNamePostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setGroupId(groupId);
        postParams.setGroupNameNew(nameStr);
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/changeGroupName", json, httpInterface);
    }

    /**
     * The full JSON is written to the log at error level under tag DB before the post, so every
     * group-creation body appears in logcat.
     */
    public void MakeGroupChat(final HttpInterface httpInterface,PostMakeChat bean){
        String

                json = new Gson().toJson(bean);
        Log.e("DB","创建群聊发送的JSon串为"+json);
        postBody1("http://parents-api.example/wechat_service/api/huanxin/createGroup", json, httpInterface);

    }

    /**
     * Builds the body with org.json instead of Gson. The keys are literals, so put does not fail
     * here in practice; if it did, the stack trace is printed and the possibly partial object is
     * still posted.
     */
    public void getGroupInfo(String chatId, final HttpInterface httpInterface) {
        JSONObject jsonObj = new JSONObject();
        try {
            // uid comes from SharePreferenceUtil.getUid(), not from getLoginInfo().getUid() as in
            // most Gson-built requests.
            jsonObj.put("uid", SharePreferenceUtil.getUid());
            jsonObj.put("groupId", chatId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String

                json = jsonObj.toString();
        postBody("http://parents-api.example/wechat_service/api/huanxin/getGroupInfo", json, httpInterface);
    }


    /**
     * Leaves a group: the group id comes from the caller and the uid from login info.
     */
    public void LeaveGroupRequest(String groupId, final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setGroupId(groupId);
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/leaveGroup", json, httpInterface);
    }

    /**
     * flag is passed through setMessageFlg unchanged as an int, next to the uid and group id.
     */
    public void SetGroupMessageReceive(int flag, String groupid, final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setMessageFlg(flag);
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setGroupId(groupid);
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/changeGroupMessageFlg", json, httpInterface);
    }
    
    /**
     * Same org.json pattern as getGroupInfo, with uid from SharePreferenceUtil.getUid() and the
     * caller's group id.
     */
    public void getFriendListForAddGroup(String groupId, final HttpInterface httpInterface){
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("uid", SharePreferenceUtil.getUid());
            jsonObj.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String

                json = jsonObj.toString();
        postBody("http://parents-api.example/wechat_service/api/huanxin/getFriendListForAddGroup", json, httpInterface);
    }

    /**
     * Adding and deleting members share AddorDeleteMemeberToGroupBean; only the endpoint differs
     * between the two methods.
     */
    public void addMemeberToGroup(AddorDeleteMemeberToGroupBean addorDeleteMemeberToGroupBean, final HttpInterface httpInterface){
        String

                json = new Gson().toJson(addorDeleteMemeberToGroupBean);
        postBody("http://parents-api.example/wechat_service/api/huanxin/addMemeberToGroup", json, httpInterface);
    }

    public void deleteMemeberFromGroup(AddorDeleteMemeberToGroupBean addorDeleteMemeberToGroupBean, final HttpInterface httpInterface){
        String

                json = new Gson().toJson(addorDeleteMemeberToGroupBean);
        postBody("http://parents-api.example/wechat_service/api/huanxin/deleteMemeberFromGroup", json, httpInterface);
    }

    /**
     * Purchase history keyed by uid, student number and the student's id card, all read from login
     * info; getLoginInfo() is called again for each field.
     */
    public void getPayRecordList(final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setStudent_no(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        postParams.setStudent_id_card(SharePreferenceUtil.getLoginInfo().getStudentIdCard());
        String boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/weixinpay/purchaseHistory", boby, httpInterface);
    }

    /**
     * Sends only the uid to the getMaxTermInfo endpoint.
     */
    public void getChooseVipList(final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String

                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/weixinpay/getMaxTermInfo", boby, httpInterface);
    }

    /**
     * Uses setuId rather than setUid; every personal endpoint in this class goes through setuId,
     * while the huanxin and weixinpay requests use setUid.
     */
    public void getAddedStudentList(final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        String boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/personal/getAddPersonalInformationParent", boby, httpInterface);
    }

    /**
     * Binds a child to the parent account; appFlag is always "P", schoolId and studentName are
     * always sent, and bindFlag chooses which credentials are added.
     */
    public void addStudent(final HttpInterface httpInterface, String schoolId, String studengtNo, String studentName, String
            password, String idCard, int bindFlag) {
        PostParams postParams = new PostParams();
        postParams.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setAppFlag("P");
        postParams.setSchoolId(schoolId);
        //bindFlag 编号:（ 0：学号+姓名 1：身份+姓名）
        postParams.setStudentName(studentName);
        if (bindFlag == 0) {
            // The user id is the school id and student number joined as text: schoolId "12" with
            // studengtNo "0345" gives "120345", and the password is sent beside it.
            postParams.setUserId(schoolId + studengtNo);
            postParams.setPwd(password);
        } else if (bindFlag == 1) {
            postParams.setStudentIdCard(idCard);
        }
        String

                boby = new Gson().toJson(postParams);

        postBody("http://parents-api.example/wechat_service/api/personal/addChildStudent", boby, httpInterface);
    }

    /**
     * Sends a PostParams with nothing set, so the body is whatever Gson produces for a default
     * instance.
     */
    public void chooseSchool(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        String boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/user/getSchoolList", boby, httpInterface);
    }

    /**
     * userName is sent as the user id and idCard as the student id card, with the parent uid
     * through setuId.
     */
    public void bindStudent(HttpInterface httpInterface, String userName, String idCard) {
        PostParams postParams = new PostParams();
        postParams.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setUserId(userName);
        postParams.setStudentIdCard(idCard);
        String

                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/personal/bindChild", boby, httpInterface);
    }

    /**
     * The body holds only the uid, read from login info through setUid.
     */
    public void updateStudentInfo(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String

                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/user/appUserInfo", boby, httpInterface);
    }

    /**
     * userSex is passed through as a string unchanged.
     */
    public void changeSex(HttpInterface httpInterface, String userSex) {
        PostParams postParams = new PostParams();
        postParams.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setSex(userSex);
        String

                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/personal/updatePersonalInformation", boby, httpInterface);
    }

    /**
     * The base64 argument goes into setImgeFile as given, and headImageUrl is set to an empty
     * string alongside it.
     */
    public void updateHeadImage(HttpInterface httpInterface, String base64) {
        PostParams postParams = new PostParams();
        postParams.setImgeFile(base64);
        postParams.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setHeadImageUrl("");
        String

                body = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/personal/updateHeadImage", body, httpInterface);
    }

    /**
     * Sends both the uid (setuId) and the account's userId (setUserUid) with the old and new
     * passwords; updatePassword further down uses a separate bean and endpoint.
     */
    public void getModifyPassword(HttpInterface httpInterface, String old, String newPassWord) {
        PostParams postParams = new PostParams();
        postParams.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setUserUid(SharePreferenceUtil.getLoginInfo().getUserId());
        postParams.setOldPwd(old);
        postParams.setNewPwd(newPassWord);
        String body = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/personal/modifyPassword/", body, httpInterface);
    }

    /**
     * total_fee travels as a string and time goes into maxTerm; wechatPay sends an identical body
     * to a different weixinpay endpoint.
     */
    public void alipayPay(HttpInterface httpInterface, String total_fee, int time) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setTotal_fee(total_fee);
        postParams.setMaxTerm(time);
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/weixinpay/aliPay", boby, httpInterface);
    }


    /**
     * Same body as alipayPay; only the endpoint differs.
     */
    public void wechatPay(HttpInterface httpInterface, String total_fee, int time) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setTotal_fee(total_fee);
        postParams.setMaxTerm(time);
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/weixinpay/uniformorderApp", boby, httpInterface);
    }

    /**
     * Notice list keyed by uid only.
     */
    public void noticeList(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/getNoticeList", boby, httpInterface);
    }

    /**
     * Deletes by noticeCheckId alone; no uid is put in the body.
     */
    public void noticeListDelete(HttpInterface httpInterface, String noticeCheckId) {
        PostParams postParams = new PostParams();
        postParams.setNoticeCheckId(noticeCheckId);
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/deleteNoticeByKey", boby, httpInterface);
    }

    /**
     * string is sent as the notice key, and the uid and school id are added from login info.
     */
    public void updateNoticeReadStatus(HttpInterface httpInterface, String string) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setNoticeKey(string);
        postParams.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/updateNoticeCheckFlg", boby, httpInterface);
    }


    /**
     * Only the uid is sent to the getShowAchievementCurrency endpoint.
     */
    public void updateScoreMoney(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/achievementCurrency/getShowAchievementCurrency", boby, httpInterface);
    }


    /**
     * Circle feed page for the user's class. articleInfoFlag goes into showFlag, and pageNum is a
     * string here rather than part of a PageQuery.
     */
    public void getCircleListPost(HttpInterface httpInterface, String articleInfoFlag, String pageNum) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setClassId(SharePreferenceUtil.getLoginInfo().getClassId());
        postParams.setShowFlag(articleInfoFlag);
        postParams.setPageNum(pageNum);
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/parentCircleList/parentCircleListInfo", boby, httpInterface);
    }

    /**
     * Praise list for one article, with pageNum and pageSize given as strings rather than as a
     * nested PageQuery.
     */
    public void getZanList(HttpInterface httpInterface, String articleInfoId, String pageNum, String pageSize) {
        PostParams postParams = new PostParams();
        postParams.setArticleInfoId(articleInfoId);
        postParams.setPageNum(pageNum);
        postParams.setPageSize(pageSize);
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/article/getArticlePraiseListById", boby, httpInterface);
    }

    /**
     * Same shape as getZanList but aimed at the reviews endpoint.
     */
    public void getCommentList(HttpInterface httpInterface, String articleInfoId, String pageNum, String pageSize) {
        PostParams postParams = new PostParams();
        postParams.setArticleInfoId(articleInfoId);
        postParams.setPageNum(pageNum);
        postParams.setPageSize(pageSize);
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/article/getArticleReviewsListById", boby, httpInterface);
    }

    /**
     * Posts a review with caller headers. discussant may be null, as the overload below passes,
     * and Gson's defaults then leave it out of the body.
     */
    public void sendComment(HttpInterface httpInterface, String articleInfoId, String content, String discussant, Map<String,
            String> headers) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
        postParams.setArticleInfoId(articleInfoId);
        postParams.setComment(content);
        postParams.setDiscussant(discussant);
        String
                boby = new Gson().toJson(postParams);
        postBodyHeaders("http://parents-api.example/wechat_service/api/article/insertArticleReviews", boby, headers, httpInterface);
    }

    public void sendComment(HttpInterface httpInterface, String articleInfoId, String content, Map<String, String> headers) {
        // Delegates with a null discussant, so a plain comment and a reply differ only by that
        // field being present.
        sendComment(httpInterface, articleInfoId, content, null, headers);
    }

    /**
     * Thumb-up request sharing the uid, school and article fields of sendComment, also sent
     * through postBodyHeaders with caller headers.
     */
    public void sendZan(HttpInterface httpInterface, String articleInfoId, Map<String, String> headers) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
        postParams.setArticleInfoId(articleInfoId);
        String
                boby = new Gson().toJson(postParams);
        postBodyHeaders("http://parents-api.example/wechat_service/api/article/insertThumbUp", boby, headers, httpInterface);
    }

    /**
     * Deletion is requested through the updateArticleInfo endpoint with only the uid and the
     * article id.
     */
    public void deleteDynamic(HttpInterface httpInterface, String articleInfoId) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setArticleInfoId(articleInfoId);
        String
                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/article/updateArticleInfo", json, httpInterface);
    }

    /**
     * Builds the PageQuery with setters instead of the two-argument constructor; page is used as
     * given, with size 10.
     */
    public void getSearchListData(HttpInterface httpInterface, String string, int page) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setSearchStr(string);
        PostParams.PageQuery pageQuery = new PostParams.PageQuery();
        pageQuery.setPageNum(page);
        pageQuery.setPageSize(10);
        postParams.setPageQuery(pageQuery);
        String
                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/getUserList", json, httpInterface);
    }

    /**
     * The school id comes from SharePreferenceUtil.getSchoolId() here, not from login info as in
     * sendComment.
     */
    public void sendFriendAsk(HttpInterface httpInterface, String userUid, String msg) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        postParams.setFriendUid(userUid);
        postParams.setMessage(msg);
        String
                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/sendFriendAsk", json, httpInterface);
    }

    /**
     * Paging values are strings; the arguments come in the order pageSize, then pageNum, the
     * reverse of getZanList.
     */
    public void getFriendRequest(HttpInterface httpInterface, String pageSize, String pageNum) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setPageSize(pageSize);
        postParams.setPageNum(pageNum);
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/getFriendAskList", boby, httpInterface);
    }

    /**
     * Confirms a request using the friend's uid and the validation record id from the request
     * list.
     */
    public void agreeRequest(HttpInterface httpInterface, String friendUid, String
            friendValidationInfoId) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setFriendUid(friendUid);
        postParams.setFriendValidationInfoId(friendValidationInfoId);
        String
                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/confirmAddFirend", json, httpInterface);
    }

    /**
     * Only the validation record id is sent, with no uid.
     */
    public void friendRequestDelete(HttpInterface httpInterface, String deleteId) {
        PostParams postParams = new PostParams();
        postParams.setFriendValidationInfoId(deleteId);
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/deleteFriendAsk", boby, httpInterface);
    }

    /**
     * The current uid goes into createUser rather than uid.
     */
    public void getArticleDetailedInfo(HttpInterface httpInterface, String articleInfoId) {
        PostParams postParams = new PostParams();
        postParams.setCreateUser(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setArticleInfoId(articleInfoId);
        String json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/article/getArticleDetailedInfo", json, httpInterface);
    }

    /**
     * Posts to getArticleList with the uid and a string page number.
     */
    public void getReceiveComment(HttpInterface httpInterface, String pageNum) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setPageNum(pageNum);
        String
                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/article/getArticleList", json, httpInterface);
    }

    /**
     * Posts to getArticlePraiseList with the uid and a string page number.
     */
    public void getReceiveZan(HttpInterface httpInterface, String pageNum) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setPageNum(pageNum);
        String
                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/article/getArticlePraiseList", json, httpInterface);
    }

    /**
     * Identical body and endpoint to getUserInfo.
     */
    public void recentlyDynamic(HttpInterface httpInterface, String userUid) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setFriendUid(userUid);
        String
                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/user/getFriendInfo", json, httpInterface);
    }

    public void getUserInfo(HttpInterface httpInterface, String userUid) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setFriendUid(userUid);
        String
                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/user/getFriendInfo", json, httpInterface);
    }

    /**
     * friendFlag is sent as an int alongside the friend's uid and a string page number.
     */
    public void getPersonalDynamic(HttpInterface httpInterface, String userUid, int friendFlag, String pageNum) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setFriendUid(userUid);
        postParams.setFriendFlag(friendFlag);
        postParams.setPageNum(pageNum);
        String
                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/user/getFriendArticleInfo", json, httpInterface);
    }

    /**
     * Sends the current uid and the friend's uid to deleteFriend.
     */
    public void deleteFriend(HttpInterface httpInterface, String userUid) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setFriendUid(userUid);
        String
                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/deleteFriend", json, httpInterface);
    }

    /**
     * Count request keyed only by uid.
     */
    public void messageCount(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String
                boby = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/huanxin/getAccessCount", boby, httpInterface);
    }

    /**
     * The registration and account-check methods from here on serialize a caller-built bean and
     * read nothing from stored login data.
     */
    public void sendSmsVerifyCode(HttpInterface httpInterface, SendSmsVerifyCodeBean sendSmsVerifyCodeBean) {
        String json = new Gson().toJson(sendSmsVerifyCodeBean);
        postBody("http://parents-api.example/wechat_service/api/user/sendSmsVerifyCode", json, httpInterface);
    }

    public void checkSmsVerifyCode(HttpInterface httpInterface, CheckSmsVerifyCodeBean checkSmsVerifyCodeBean) {
        String json = new Gson().toJson(checkSmsVerifyCodeBean);
        postBody("http://parents-api.example/wechat_service/api/user/checkSmsVerifyCode", json, httpInterface);
    }

    public void register(HttpInterface httpInterface, RegisterBean registerBean) {
        String json = new Gson().toJson(registerBean);
        postBody("http://parents-api.example/wechat_service/api/user/register", json, httpInterface);
    }

    /**
     * Shares the register endpoint with register but serializes a RegisterNewBean.
     */
    public void registerNewByIdCard(final HttpInterface httpInterface, RegisterNewBean registerBean) {
        String json = new Gson().toJson(registerBean);
        postBody("http://parents-api.example/wechat_service/api/user/register", json, httpInterface);
    }

    /**
     * appExistStudent takes the same bean type; the two differ only in endpoint.
     */
    public void appExistStudentByIdCard(final HttpInterface httpInterface, AppExistStudentBean appExistStudentBean) {
        String json = new Gson().toJson(appExistStudentBean);
        postBody("http://parents-api.example/wechat_service/api/personal/appExistStudentByIdCard", json, httpInterface);
    }

    public void appExistStudent(final HttpInterface httpInterface, AppExistStudentBean appExistStudentBean) {
        String json = new Gson().toJson(appExistStudentBean);
        postBody("http://parents-api.example/wechat_service/api/personal/appExistStudent", json, httpInterface);
    }

    /**
     * Builds its own header map holding only uid from SharePreferenceUtil.getUid(), rather than
     * taking headers from the caller.
     */
    public void getExamErrQuestion(HttpInterface httpInterface, GetExamErrQuestionBean getExamErrQuestionBean) {
        String json = new Gson().toJson(getExamErrQuestionBean);
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        postBodyHeaders("http://parents-api.example/wechat_service/api/transcript/getExamErrQuestion", json, headers, httpInterface);
    }

    public void selectExamHistoryInfo(HttpInterface httpInterface, SelectExamHistoryInfoBean selectExamHistoryInfoBean) {
        String json = new Gson().toJson(selectExamHistoryInfoBean);
        postBody("http://parents-api.example/wechat_service/api/examScoreHistory/selectExamHistoryInfo", json, httpInterface);
    }

    /**
     * Same endpoint and bean as selectExamHistoryInfo, sent through postBody1, which behaves the
     * same as postBody in this class.
     */
    public void selectExamHistoryListInfo(HttpInterface httpInterface, SelectExamHistoryInfoBean
            selectExamHistoryInfoBean) {
        String json = new Gson().toJson(selectExamHistoryInfoBean);
        postBody1("http://parents-api.example/wechat_service/api/examScoreHistory/selectExamHistoryInfo", json, httpInterface);
    }

    /**
     * Like getExamErrQuestion, the only header added is uid from SharePreferenceUtil.getUid().
     */
    public void getWeChatKnowledgePointWarning(HttpInterface httpInterface, GetWeChatKnowledgePointWarningBean
            getWeChatKnowledgePointWarningBean) {
        String json = new Gson().toJson(getWeChatKnowledgePointWarningBean);
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        postBodyHeaders("http://parents-api.example/wechat_service/api/subjectsReport/getWeChatKnowledgePointWarning", json, headers,
                httpInterface);
    }

    public void getExamSubjectName(final HttpInterface httpInterface, GetExamSubjectNameBean getExamSubjectNameBean) {
        String json = new Gson().toJson(getExamSubjectNameBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getExamSubjectName", json, httpInterface);
    }

    public void getExamNameList(final HttpInterface httpInterface, GetExamNameListBean getExamNameListBean) {
        String json = new Gson().toJson(getExamNameListBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getExamNameList", json, httpInterface);
    }

    /**
     * Headers come from the caller here, unlike the self-built uid header of getExamErrQuestion.
     */
    public void getAllScoreList(final HttpInterface httpInterface, GetAllScoreListBean getAllScoreListBean, Map<String,
            String> headers) {
        String json = new Gson().toJson(getAllScoreListBean);
        postBodyHeaders("http://parents-api.example/wechat_service/api/subjectsReport/getAllScoreList", json, headers, httpInterface);
    }

    public void getOneSubjectInfo(final HttpInterface httpInterface, final GetOneSubjectInfoBean getOneSubjectInfoBean) {
        String json = new Gson().toJson(getOneSubjectInfoBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getOneSubjectInfo", json, httpInterface);
    }

    public void getExamSubjectSubsection(final HttpInterface httpInterface, final GetExamSubjectSubsectionBean
            getExamSubjectSubsectionBean) {
        String json = new Gson().toJson(getExamSubjectSubsectionBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getExamSubjectSubsection", json, httpInterface);
    }

    public void getSubjectScoringRate(final HttpInterface httpInterface, final GetSubjectScoringRateBean
            getSubjectScoringRateBean) {
        String json = new Gson().toJson(getSubjectScoringRateBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getSubjectScoringRate", json, httpInterface);
    }

    public void getScoreAverage(final HttpInterface httpInterface, final GetScoreAverageBean getScoreAverageBean) {
        String json = new Gson().toJson(getScoreAverageBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getScoreAverage", json, httpInterface);
    }

    public void getTermNodus(final HttpInterface httpInterface, final GetTermNodusBean getTermNodusBean) {
        String json = new Gson().toJson(getTermNodusBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getTermNodus", json, httpInterface);
    }

    public void getKnowWellKnowledgePoint(final HttpInterface httpInterface, final GetKnowWellKnowledgePointBean
            getKnowWellKnowledgePointBean) {
        String json = new Gson().toJson(getKnowWellKnowledgePointBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getKnowWellKnowledgePoint", json, httpInterface);
    }


    /**
     * Sends subjectId and the student number, the latter through setXsxjh, via postBody1.
     */
    public void getLosePointList(int subjectId, String studentNo, final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setSubjectId(subjectId);
        postParams.setXsxjh(studentNo);
        String

                json = new Gson().toJson(postParams);
        postBody1("http://parents-api.example/wechat_service/api/selfDetection/getTopKnowledgeInfo", json, httpInterface);
    }

    /**
     * schoolId arrives as an int and is sent as text, so 7 becomes "7". The knowledge list is
     * serialized by Gson as a JSON array of SelfDetection objects.
     */
    public void getDetailKnowledge(final HttpInterface httpInterface, int subjectId,
                                   List<SelfDetection> knowledgeListParams,String studentNo,String paperType,int schoolId) {
        PostParams postParams = new PostParams();
        postParams.setSubjectId(subjectId);
        postParams.setSchoolId(schoolId+"");
        postParams.setStudentNo(studentNo);
        postParams.setPaperType(paperType);
        postParams.setKnowledgeListParams(knowledgeListParams);
        String

                json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/selfDetection/getSelfDetectionInfo", json, httpInterface);
    }

    /**
     * Learning statistics for a date range, logged at info level before posting.
     * getExerciseStatistics builds the same body but adds caller headers.
     */
    public void getLearnStatistics(String xsxjh,String classId, int schoolId, String frmdate, String todate, final HttpInterface
            httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setStudentNo(xsxjh);
        postParams.setClassId(classId);
        postParams.setSchoolId(schoolId + "");
        postParams.setStartTime(frmdate);
        postParams.setEndTime(todate);
        String

                json = new Gson().toJson(postParams);
        Log.i("getLearnStatistics",json);

        postBody1("http://parents-api.example/wechat_service/api/learnAndExercise/getLearnStatistics", json, httpInterface);
    }

    public void getExerciseStatistics(String xsxjh,String classId, int schoolId, String frmdate, String todate, Map<String,
            String> headers, final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setStudentNo(xsxjh);
        postParams.setClassId(classId);
        postParams.setSchoolId(schoolId + "");
        postParams.setStartTime(frmdate);
        postParams.setEndTime(todate);
        String

                json = new Gson().toJson(postParams);
        Log.i("getExerciseStatistics",json);
        postBodyHeaders("http://parents-api.example/wechat_service/api/learnAndExercise/getExerciseStatistics", json, headers, httpInterface);
    }

    public void getExamSubjectPaperPicPath(final HttpInterface httpInterface, GetExamSubjectPaperPicPathBean
            getExamSubjectPaperPicPathBean) {
        String

                json = new Gson().toJson(getExamSubjectPaperPicPathBean);
        postBody("http://parents-api.example/wechat_service/api/scoreReport/getExamSubjectPaperPicPath", json, httpInterface);
    }

    public void getMyScore(final HttpInterface httpInterface, final GetMyScoreBean getMyScoreBean) {
        String json = new Gson().toJson(getMyScoreBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getMyScore", json, httpInterface);
    }

    public void getExamQuestionAnalysisNew(final HttpInterface httpInterface, final GetExamQuestionAnalysisNewBean
            getExamQuestionAnalysisNewBean) {
        String

                json = new Gson().toJson(getExamQuestionAnalysisNewBean);
        postBody("http://parents-api.example/wechat_service/api/examQuestionAnalysis/getExamQuestionAnalysisNew", json, httpInterface);
    }

    /**
     * Assembles a SendPaperBean from the arguments plus the stored uid; ids and fullmarks are all
     * strings. The body is logged at error level before it is posted with caller headers.
     */
    public void sendPaper(String paperTitle, String schoolId, String studengNo, String subjectId, String fullmarks,
                          List<SendPaperBean.TestAssemblyInfoListBean> knwoid, String functionType,
                          Map<String, String> headers, HttpInterface httpInterface) {
        SendPaperBean sendPaperBean = new SendPaperBean();
        sendPaperBean.setPaperTitle(paperTitle);
        sendPaperBean.setSchoolId(schoolId);
        sendPaperBean.setStudentNo(studengNo);
        sendPaperBean.setSubjectId(subjectId);
        sendPaperBean.setUid(SharePreferenceUtil.getUid());
        sendPaperBean.setTestAssemblyInfoList(knwoid);
        sendPaperBean.setPaperType(functionType);
        sendPaperBean.setFullMarks(fullmarks);
        String body = new Gson().toJson(sendPaperBean);
        Log.e("HttpImpl", body);
        postBodyHeaders("http://parents-api.example/wechat_service/api/parentTestAssembly/pushParentTestAssembly", body, headers, httpInterface);
    }

    /**
     * studentNo goes into myselfNo and schoolId is turned into text; subjectType stays an int.
     */
    public void getMyScoreFirst(String examCode, String studentNo, int schoolId, int subjectType, final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setExamCode(examCode);
        postParams.setMyselfNo(studentNo);
        postParams.setSchoolId(schoolId + "");
        postParams.setSubjectType(subjectType);
        String json = new Gson().toJson(postParams);
        postBody1("http://parents-api.example/wechat_service/api/studyWithFriend/selectMyScoreForPhone", json, httpInterface);
    }

    /**
     * id is sent as parentPaperPushId, next to paperId and the student number.
     */
    public void getParentPagerDetail(final HttpInterface httpInterface, String id, String paperId, String studentNo) {
        PostParams postParams = new PostParams();
        postParams.parentPaperPushId = id;
        postParams.paperId = paperId;
        postParams.studentNo = studentNo;
        String body = new Gson().toJson(postParams);
        postBody1("http://parents-api.example/wechat_service/api/parentTestAssembly/getParentTestAssemblyDetail", body, httpInterface);
    }

    /**
     * studentCode becomes friendNo and xsxjh becomes myselfNo; GetFreindScoreBean takes schoolId
     * as an int, unlike the string form used with PostParams.
     */
    public void getFriendsScore(String classId, String examCode, String gradeId,
                                String xsxjh, int schoolId, int subjectTypeFlag, String studentCode, final HttpInterface
                                        httpInterface) {
        GetFreindScoreBean freindScoreBean = new GetFreindScoreBean();
        freindScoreBean.setClassId(classId);
        freindScoreBean.setExamCode(examCode);
        freindScoreBean.setFriendNo(studentCode);
        freindScoreBean.setGradeId(gradeId);
        freindScoreBean.setMyselfNo(xsxjh);
        freindScoreBean.setSchoolId(schoolId);
        freindScoreBean.setSubjectType(subjectTypeFlag);
        String body = new Gson().toJson(freindScoreBean);
        postBody1("http://parents-api.example/wechat_service/api/studyWithFriend/selectFriendCompareForPhone", body, httpInterface);
    }

    /**
     * Same fields as getFriendsScore minus the friend number, using GetRandomScoreBean and its own
     * endpoint.
     */
    public void getRandomScore(String classId, String examCode, String gradeId,
                               String xsxjh, int schoolId, int subjectTypeFlag, final HttpInterface
                                       httpInterface) {
        GetRandomScoreBean freindScoreBean = new GetRandomScoreBean();
        freindScoreBean.setClassId(classId);
        freindScoreBean.setExamCode(examCode);
        freindScoreBean.setGradeId(gradeId);
        freindScoreBean.setMyselfNo(xsxjh);
        freindScoreBean.setSchoolId(schoolId);
        freindScoreBean.setSubjectType(subjectTypeFlag);
        String body = new Gson().toJson(freindScoreBean);
        postBody1("http://parents-api.example/wechat_service/api/studyWithFriend/selectRandomCompareForPhone", body, httpInterface);
    }

    /**
     * paperType is turned into text, so 2 is sent as "2"; page size is fixed at 10 and pageNum is
     * used as given.
     */
    public void getParentPagerList(final HttpInterface httpInterface, String studentNo, int paperType, int pageNum) {
        PostParams postParams = new PostParams();
        postParams.studentNo = studentNo;
        postParams.paperType = paperType + "";
        postParams.pageQuery = new PostParams.PageQuery(pageNum, 10);
        String body = new Gson().toJson(postParams);
        postBody1("http://parents-api.example/wechat_service/api/parentTestAssembly/getParentTestAssemblyList", body, httpInterface);
    }
    /**
     * Extends the short overload with subject, date range and paperStatus on the same endpoint.
     */
    public void getParentPagerList(final HttpInterface httpInterface, String studentNo, int paperType, int pageNum,
                                   int subjectId, String fromDate, String toDate, int paperStatus) {
        PostParams postParams = new PostParams();
        postParams.studentNo = studentNo;
        postParams.paperType = paperType + "";
        postParams.pageQuery = new PostParams.PageQuery(pageNum, 10);
        postParams.setSubjectId(subjectId);
        postParams.setFromDate(fromDate);
        postParams.setToDate(toDate);
        postParams.setPaperStatus(paperStatus);
        String body = new Gson().toJson(postParams);
        postBody1("http://parents-api.example/wechat_service/api/parentTestAssembly/getParentTestAssemblyList", body, httpInterface);
    }

    public void getRateValueInfoList(final HttpInterface httpInterface, GetRateValueInfoListBean getRateValueInfoListBean) {
        String

                json = new Gson().toJson(getRateValueInfoListBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getRateValueInfoList", json, httpInterface);
    }

    /**
     * Error-homework list for the logged-in student, with a page size of 1000 per request; examId
     * is set explicitly, and all filter strings come from the caller.
     */
    public void getHomeworkWrong(int subjectId, String frmdate, String todate, int useDis, String materialParam,
                                 String knowledgeParam, String minClassDfl, String maxClassDfl, int pageCount, final
                                 HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setXsxjh(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        postParams.setExamId("");
        postParams.setSubjectId(subjectId);
        postParams.setFrmDate(frmdate);
        postParams.setToDate(todate);
        postParams.setUseDis(useDis);
        postParams.setMaterialParam(materialParam);
        postParams.setKnowledgeParam(knowledgeParam);
        postParams.setMinClassDfl(minClassDfl);
        postParams.setMaxClassDfl(maxClassDfl);
        postParams.setPageQuery(new PostParams.PageQuery(pageCount, 1000));
        String

                json = new Gson().toJson(postParams);
        postBody1("http://parents-api.example/wechat_service/api/errorbook/getErrorHomeworkList", json, httpInterface);

    }

    /**
     * Like getHomeworkWrong but against getErrorbookListNew and with no useDis; fristDegree and
     * lastDegree fill minClassDfl and maxClassDfl.
     */
    public void getExamWrong(int subjectId, String frmdate, String todate, String materialParam,
                             String knowledgeParam, String fristDegree, String lastDegree, int pageCount, final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setXsxjh(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        postParams.setExamId("");
        postParams.setSubjectId(subjectId);
        postParams.setFrmDate(frmdate);
        postParams.setToDate(todate);

        postParams.setMaterialParam(materialParam);
        postParams.setKnowledgeParam(knowledgeParam);
        postParams.setMinClassDfl(fristDegree);
        postParams.setMaxClassDfl(lastDegree);
        postParams.setPageQuery(new PostParams.PageQuery(pageCount, 1000));
        String

                json = new Gson().toJson(postParams);
        Log.e("HttpImpl考试错题", json);
        postBody1("http://parents-api.example/wechat_service/api/errorbook/getErrorbookListNew", json, httpInterface);

    }

    /**
     * Posts a caller-built ExportKnowBean; the parameter is named postParams but is not a
     * PostParams.
     */
    public void exportKnowQues(final ExportKnowBean postParams, final HttpInterface httpInterface) {
        String json = new Gson().toJson(postParams);
        postBody1("http://parents-api.example/wechat_service/api/errorbook/getconsolidationExercises", json, httpInterface);

    }

    /**
     * Static, so it needs no instance, and the caller's HttpCallback goes straight to
     * OkHttpUtils.postAync without an HttpInterface adapter.
     */
    public static void getSeriousLevel(String word, final HttpCallback httpCallback) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("seriousLevelFlag", word);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String

                json = jsonObj.toString();
        OkHttpUtils.postAync("http://parents-api.example/wechat_service/api/errorbook/getSeriousLevel", json, httpCallback);
    }

    public void checkAccountExist(final HttpInterface httpInterface, CheckAccountExistBean checkAccountExistBean) {
        String

                json = new Gson().toJson(checkAccountExistBean);
        postBody("http://parents-api.example/wechat_service/api/user/checkAccountExist", json, httpInterface);
    }

    public void updatePassword(final HttpInterface httpInterface, final UpdatePasswordBean updatePasswordBean) {
        String

                json = new Gson().toJson(updatePasswordBean);
        postBody("http://parents-api.example/wechat_service/api/user/updatePassword", json, httpInterface);
    }

    /**
     * Bean-based overload of the studentNo-only method above; both post to
     * getClassAndGradeTotleNum.
     */
    public void getClassAndGradeTotleNum(HttpInterface httpInterface, GetClassAndGradeTotleNumBean getClassAndGradeTotleNumBean) {
        String

                json = new Gson().toJson(getClassAndGradeTotleNumBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getClassAndGradeTotleNum", json, httpInterface);
    }

    public void getGradeScoreAvg(HttpInterface httpInterface, GetGradeScoreAvgBean getGradeScoreAvgBean) {
        String

                json = new Gson().toJson(getGradeScoreAvgBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getGradeScoreAvg", json, httpInterface);
    }

    /**
     * Only a PageQuery is sent, with pageNum as given and size 10.
     */
    public void getArticleDetail(int pageNum, HttpInterface httpInterface) {
        PostParams params = new PostParams();
        PostParams.PageQuery pageQuery = new PostParams.PageQuery();
        pageQuery.setPageNum(pageNum);
        pageQuery.setPageSize(10);
        params.setPageQuery(pageQuery);
        String

                json = new Gson().toJson(params);
        postBody1("http://parents-api.example/wechat_service/api/improveMyselfList/getHighQualityArticleInfo", json, httpInterface);
    }

    /**
     * status picks one counter to set to 1: 0 setMicrocourseRepositoryTimer, 1
     * setCoursewareRepositoryTimer, 2 setMicrocourseTimer, 3 setCoursewareTimer, 4
     * setCollectionCoursewareTimer, 5 setCollectionMicrocourseTimer, 6 setErrorVideoTimer.
     * totalTime is sent only for 2 and 6.
     */
    public void setAccessTimes(int status, int totalTime, HttpInterface httpInterface) {
        PostParams params = new PostParams();
        // The student number comes from SharePreferenceUtil.getStudentNo() rather than from login
        // info.
        params.setStudentNo(SharePreferenceUtil.getStudentNo());
        // A status outside 0 to 6 matches no case, so the body carries only the student number.
        switch (status) {
            case 0:
                params.setMicrocourseRepositoryTimer(1);
                break;
            case 1:
                params.setCoursewareRepositoryTimer(1);
                break;
            case 2:
                params.setMicrocourseTimer(1);
                params.setTotalTime(totalTime);
                break;
            case 3:
                params.setCoursewareTimer(1);
                break;
            case 4:
                params.setCollectionCoursewareTimer(1);
                break;
            case 5:
                params.setCollectionMicrocourseTimer(1);
                break;
            case 6:
                params.setErrorVideoTimer(1);
                params.setTotalTime(totalTime);
                break;
        }
        String

                json = new Gson().toJson(params);
        Log.e("HttpImpl", json.toString());
        postBody("http://parents-api.example/wechat_service/api/learningStatistics/setAccessTimer", json, httpInterface);
    }

    public void getCoursewareOrMicroCourseInfoList(HttpInterface httpInterface,
                                                   GetCoursewareOrMicroCourseInfoListBean getCoursewareOrMicroCourseInfoListBean) {
        String

                json = new Gson().toJson(getCoursewareOrMicroCourseInfoListBean);
        postBody("http://parents-api.example/wechat_service/api/recommendedResource/getCoursewareOrMicroCourseInfoList", json, httpInterface);
    }

    public void getResourceType(HttpInterface httpInterface) {
        postBody("http://parents-api.example/wechat_service/api/resourcesPool/getResourceType", null, httpInterface);
    }

    /**
     * An empty PostParams is serialized and sent with caller headers through postBodyHeaders.
     */
    public void getListImgInformation(final HttpInterface httpInterface, Map<String, String> headers) {
        PostParams postParams = new PostParams();
        String

                json = new Gson().toJson(postParams);
        postBodyHeaders("http://parents-api.example/wechat_service/api/carousel/getListImgInformation", json, headers, httpInterface);

    }


    /**
     * Multipart upload: every file in fileList goes under the form field imageFiles, with the text
     * fields in param and headerParam. The caller's HttpCallback receives results directly.
     */
    public void issueDynamic(HttpCallback httpCallBack, List<File> fileList, Map<String, String> param, String headerParam) {
        OkHttpUtils.postAsynFiles("http://parents-api.example/wechat_service/api/article/insertArticleInfo", "imageFiles", fileList, param, headerParam,
                httpCallBack);
    }


    /**
     * The uid comes from SharePreferenceUtil.getUid() through setuId, and roleCode is always the
     * ACHIEVEMENTCURRENCY constant.
     */
    public void getAchievementCurrencyInfo(final HttpInterface httpInterface, String articleId) {
        PostParams params = new PostParams();
        params.setuId(SharePreferenceUtil.getUid());
        params.setArticleId(articleId);
        params.setRoleCode(ACHIEVEMENTCURRENCY);
        String

                json = new Gson().toJson(params);
        postBody("http://parents-api.example/wechat_service/api/achievementCurrencyExt/getAchievementCurrencyInfo", json, httpInterface);
    }

    public void searchMicroCourseComments(HttpInterface httpInterface, SearchMicroCourseCommentsBean microcourseComments) {
        String

                json = new Gson().toJson(microcourseComments);
        postBody("http://parents-api.example/wechat_service/api/resourcesPool/searchMicroCourseComments", json, httpInterface);
    }

    /**
     * Builds its own header map holding only uid, like getExamErrQuestion.
     */
    public void getCountExamQuestionsContentByStudent(HttpInterface httpInterface, GetCountExamQuestionsContentByStudentBean getCountExamQuestionsContentByStudentBean) {
        String json = new Gson().toJson(getCountExamQuestionsContentByStudentBean);
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        postBodyHeaders("http://parents-api.example/wechat_service/api/examQuestionAnalysis/getCountExamQuestionsContentByStudent", json,headers, httpInterface);
    }

    public void getExamQuestionAnalysisN(HttpInterface httpInterface, GetExamQuestionAnalysisNBean getExamQuestionAnalysisNBean) {
        String

                json = new Gson().toJson(getExamQuestionAnalysisNBean);
        postBody("http://parents-api.example/wechat_service/api/examQuestionAnalysis/getExamQuestionAnalysisN", json, httpInterface);
    }

    public void getKonwledgeVideoPath(HttpInterface httpInterface, GetKonwledgeVideoPathBean getKonwledgeVideoPathBean) {
        String

                json = new Gson().toJson(getKonwledgeVideoPathBean);
        postBody("http://parents-api.example/wechat_service/api/errorbook/getKonwledgeVideoPath", json, httpInterface);
    }

    public void insertMicroCourseComments(HttpInterface httpInterface, InsertMicroCourseCommentsBean insertMicroCourseCommentsBean) {
        String

                json = new Gson().toJson(insertMicroCourseCommentsBean);
        postBody("http://parents-api.example/wechat_service/api/resourcesPool/insertMicroCourseComments", json, httpInterface);
    }

    /**
     * Overload of getSecretPaperPicture above that posts to a different endpoint under
     * recommendedResource.
     */
    public void getSecretPaperPicture(HttpInterface httpInterface, GetSecretPaperPictureBean getSecretPaperPictureBean) {
        String json = new Gson().toJson(getSecretPaperPictureBean);
        postBody("http://parents-api.example/wechat_service/api/recommendedResource/getSecretPaperPicture", json, httpInterface);
    }

    public void getProgressInfo(HttpInterface httpInterface, GetProgressInfoBean getProgressInfoBean) {
        String json = new Gson().toJson(getProgressInfoBean);
        postBody("http://parents-api.example/wechat_service/api/subjectsReport/getProgressInfo", json, httpInterface);
    }

    /**
     * Form post rather than JSON: the map holds huanxinId and groupId, and tag goes to
     * postParamTag; as with every form helper, connection failures are not reported.
     */
    public void getInGroupNikeName(final String huanXinId,final String groupId, Object tag, final HttpInterface httpInterface) {
        Map<String,String> object = new HashMap<>();
        object.put("huanxinId",huanXinId);
        object.put("groupId",groupId);

        postParamTag("http://parents-api.example/wechat_service/api/huanxin/selectGroupInfos", object,tag, httpInterface);
    }

    /**
     * The current uid is written as both createUser and updateUser, and the micro class id is sent
     * as resourceId.
     */
    public void sendMicroClassZan(final HttpInterface httpInterface, String microClassId) {
        PostParams postParams = new PostParams();
        postParams.setResourceId(microClassId);
        postParams.setCreateUser(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setUpdateUser(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
        String json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/resourcesPool/getPointPraiseMicroCourse", json, httpInterface);
    }

    /**
     * Uses SharePreferenceUtil.getSchoolId(), while getGradeInfo reads the school id from login
     * info.
     */
    public void getAllSubjectInfo(HttpInterface httpInterface) {
        ClassicCourseBean bean = new ClassicCourseBean();
        bean.setSchoolId(SharePreferenceUtil.getSchoolId());
        String json = new Gson().toJson(bean);
        postBody("http://parents-api.example/wechat_service/api/questionsManagement/getAllSubjectInfo", json, httpInterface);

    }

    public void getGradeInfo(HttpInterface httpInterface) {
        ClassicCourseBean bean = new ClassicCourseBean();
        bean.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
        String json = new Gson().toJson(bean);
        postBody("http://parents-api.example/wechat_service/api/classicResources/getGradeInfoById", json, httpInterface);

    }

    /**
     * Filters, paging and selflag all come from the caller; nothing is read from stored data.
     */
    public void getClassCoutse(HttpInterface httpInterface, String classicOrKnowledgeName, String gradeId, String subjectId, String schoolId, PageQueryBean pageQuery, int selflag) {
        ClassicCourseBean bean = new ClassicCourseBean();
        bean.setClassicOrKnowledgeName(classicOrKnowledgeName);
        bean.setGradeId(gradeId);
        bean.setSubjectId(subjectId);
        bean.setPageQuery(pageQuery);
        bean.setSelFlag(selflag);
        bean.setSchoolId(schoolId);
        String json = new Gson().toJson(bean);
        postBody("http://parents-api.example/wechat_service/api/classicResources/searchClassicCourse", json, httpInterface);

    }

    /**
     * Only the classic course id is set on the bean.
     */
    public void searchClassicKnowledge(HttpInterface httpInterface, String classicCourseId) {
        ClassicCourseBean bean = new ClassicCourseBean();
        bean.setClassicCourseId(classicCourseId);
        String json = new Gson().toJson(bean);
        postBody("http://parents-api.example/wechat_service/api/classicResources/searchClassicKnowledge", json, httpInterface);

    }

    /**
     * An empty HashMap serializes to {}, so the body is literally an empty JSON object.
     */
    public void getFunctionalPicture(HttpInterface httpInterface) {
        HashMap<String,String> map = new HashMap<>();
        String

                json = new Gson().toJson(map);
        postBody("http://parents-api.example/wechat_service/api/carousel/getFunctionalPicture", json, httpInterface);
    }

    /**
     * This method and the homePage requests after it send only the logged-in student's number.
     */
    public void getTheLastTimeAllScoreList(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        String json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/homePage/getTheLastTimeAllScoreList", json, httpInterface);

    }

    public void getWeeklyEffectivePracticeList(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        String json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/homePage/getWeeklyEffectivePracticeList", json, httpInterface);

    }

    public void getStudySuggestInfo(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        String json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/homePage/getStudySuggestInfo", json, httpInterface);

    }

    public void getDailyHomeworkList(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        String json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/homePage/getDailyHomeworkList", json, httpInterface);

    }

    /**
     * type is sent as useDis.
     */
    public void getRecentHomeworkOrTestByStu(HttpInterface httpInterface,int type) {
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        postParams.setUseDis(type);
        String json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/testAndPractice/getRecentHomeworkOrTestByStu", json, httpInterface);

    }

    /**
     * Serializes the caller's GradeReportParamBean as given.
     */
    public void getScoringRateGraphList(GradeReportParamBean paramBean, HttpInterface httpInterface) {
        String json = new Gson().toJson(paramBean);
        postBody("http://parents-api.example/wechat_service/api/homePage/getScoringRateGraphList", json, httpInterface);

    }

    /**
     * month goes into a GradeReportParamBean together with the student number.
     */
    public void getAdvantagesAndDisadvantagesSubject(int month, HttpInterface httpInterface) {
        GradeReportParamBean paramBean = new GradeReportParamBean();
        paramBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        paramBean.setMonth(month);
        String json = new Gson().toJson(paramBean);
        postBody("http://parents-api.example/wechat_service/api/IndexHome/getRadarAndSubjectOfIndexByStuNum", json, httpInterface);
    }

    public void getSynchronousClassList(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        String json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/homePage/getSynchronousClassList", json, httpInterface);
    }

    public void getSubjectArchivesList(HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        String json = new Gson().toJson(postParams);
        postBody("http://parents-api.example/wechat_service/api/growthTrajectory/getSubjectArchivesList", json, httpInterface);
    }

    /**
     * The caller-built bean is posted as it is.
     */
    public void getKnowledgeStatisticsList(GrowthTrailKnowledgeParamBean paramBean, HttpInterface httpInterface) {
        String json = new Gson().toJson(paramBean);
        postBody("http://parents-api.example/wechat_service/api/growthTrajectory/getKnowledgeStatisticsList", json, httpInterface);
    }

    public void getWrongTopicBookList(WrongTopicBookParamBean paramBean, HttpInterface httpInterface) {
        String json = new Gson().toJson(paramBean);
        postBody("http://parents-api.example/wechat_service/api/parentsEndWrongTopicBook/getWrongTopicBookList", json, httpInterface);
    }

    /**
     * Shares WrongTopicBookParamBean with getWrongTopicBookList but targets the errorbook
     * selectRehearsal endpoint.
     */
    public void selectRehearsal(WrongTopicBookParamBean paramBean, HttpInterface httpInterface) {
        String json = new Gson().toJson(paramBean);
        postBody("http://parents-api.example/wechat_service/api/errorbook/selectRehearsal", json, httpInterface);
    }

    /**
     * The org.json body is built inside the try, so a JSONException skips the post entirely and
     * the caller gets no callback; the error is only logged.
     */
    public void getSystemNoticeList(HttpInterface httpInterface) {
        try {
            JSONObject param = new JSONObject();
            param.put("uid", SharePreferenceUtil.getLoginInfo().getUid());
            param.put("role", SharePreferenceUtil.getLoginInfo().getRole());
            param.put("schoolId", SharePreferenceUtil.getLoginInfo().getSchoolId());
            param.put("gradeId", SharePreferenceUtil.getLoginInfo().getGradeId());
            postBody("http://parents-api.example/wechat_service/api/home/notice/getNoticeList", param.toString
                    (), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }

    /**
     * The anonymous HttpInterface ignores success, failure and network errors, so nothing reports
     * back whether the status update reached the server.
     */
    public void systemInfoViewStatus(String systemInfoId) {
        try {
            JSONObject param = new JSONObject();
            param.put("uid", SharePreferenceUtil.getLoginInfo().getUid());
            param.put("systemInfoId", systemInfoId);
            postBody("http://parents-api.example/wechat_service/api/home/notice/systemInfoViewStatus", param.toString
                    (), new HttpInterface() {
                @Override
                public void success(String response) {

                }

                @Override
                public void fail(String message) {

                }

                @Override
                public void netError() {

                }
            });
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }


    /**
     * 系统通知未读数
     */
    public void getNoticeUnreadCnt(HttpInterface httpInterface) {
        // The URL is the base joined with URL_GET_NOTICE_UNREAD_CNT, which is declared below. It
        // is a final field with a literal value, so it is already set when this method runs.
        try {
            JSONObject param = new JSONObject();
            param.put("schoolId", SharePreferenceUtil.getLoginInfo().getSchoolId());
            param.put("gradeId", SharePreferenceUtil.getLoginInfo().getGradeId());
            param.put("role", SharePreferenceUtil.getLoginInfo().getRole());
            param.put("uid", SharePreferenceUtil.getLoginInfo().getUid());
            postBody("http://parents-api.example/wechat_service" + URL_GET_NOTICE_UNREAD_CNT, param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }

    /**
     * private final with a literal value, which makes it a compile-time constant; unlike the
     * static paths at the top, it is an instance field.
     */
    private final String URL_GET_NOTICE_UNREAD_CNT = "/api/home/notice/getNoticeUnreadCnt";
    /**
     * Public but not static, so outside code can read it only through an HttpImpl instance.
     */
    public final String URL_GET_CLASS_NOTICE_NOREADING_NUM = "/api/huanxin/getClassNoticeNoReadingNum";

    /**
     * 班级通知未读数
     */
    public void getClassNoticeNoReadingNum(HttpInterface httpInterface) {
        // Only the uid is sent; a JSONException is logged with the same getSystemNoticeList-e
        // message used by the other notice methods.
        try {
            JSONObject param = new JSONObject();
            param.put("uid", SharePreferenceUtil.getLoginInfo().getUid());
            postBody("http://parents-api.example/wechat_service" + URL_GET_CLASS_NOTICE_NOREADING_NUM, param.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }

    /**
     * Wraps the caller's HttpCallback: success is logged and forwarded, and failure is forwarded
     * with its code. onNetConnectFailure is not overridden, so this wrapper never calls the
     * caller's own onNetConnectFailure.
     */
    public void sendFeedbackMsg(FeedBackParamBean param, final HttpCallback httpCallback) {
        String json = new Gson().toJson(param);
        OkHttpUtils.postAync("http://parents-api.example/wechat_service/api/mine/submitUserFeedBack", json, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("sendFeedbackMsg==>>>", response);
                httpCallback.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                httpCallback.onFailure(code, message);
            }
        });
    }


    /**
     * The body uses NewHomePostParams with the student number from login info and the caller's
     * date range.
     */
    public void getRecentClassroomBehaviorByStu(HttpInterface httpInterface, String fromDate, String toDate) {

        NewHomePostParams params = new NewHomePostParams();
        params.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        params.setFromDate(fromDate);
        params.setToDate(toDate);
        String

                json = new Gson().toJson(params);
        postBody("http://parents-api.example/wechat_service" + GET_RECENT_CLASSROOM_BEHAVIOR_BY_STU, json, httpInterface);
    }


    /**
     * Multipart upload of a single file under the form field logInfo, plus params; the callback
     * goes straight to OkHttpUtils.
     */
    public void updateCrashLog(File file,Map<String,String> params, HttpCallback httpCallback){
        OkHttpUtils.postAsynFile("http://parents-api.example/wechat_service" + UPDATE_CRASH_LOG,"logInfo",file,params,httpCallback);
    }

    /**
     * deviceDis is always the string "2". The key is a literal, so put cannot fail, and the empty
     * catch never skips the post.
     */
    public void getAppUpdateInfo(HttpInterface httpInterface) {
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("deviceDis", "2");
        } catch (Exception e) {

        }
        postBody("http://parents-api.example/wechat_service/api/user/getAppVersion", paramJson.toString(), httpInterface);
    }


}
