/*
 * Part of the stand-in for the school's server (runs and tests only): the account endpoints
 * (log in, register with an SMS code and a child, retrieve a forgotten password).
 * SMS codes are not sent anywhere: each is printed as the SMS gateway would deliver it and kept for
 * SchoolServer.lastSmsCode(phone).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stub.server.Records.str;

final class AccountApi {

    /** A new code for the same phone is refused within this time (the app's "too often" popup). */
    private static final long RESEND_MILLIS = 60_000;
    private static final long CODE_LIFE_MILLIS = 5 * 60_000;
    private static final int MAX_TRIES = 5;

    private final Records records;
    private final Random random = new Random();
    private final Map<String, Sms> smsByPhone = new HashMap<>();
    /** Phones whose SMS code was checked right, until they register or set a new password. */
    private final Set<String> verified = new HashSet<>();

    private static final class Sms {
        final String code;
        final long sentAt;
        int tries;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    AccountApi(SchoolServer server) {
        records = server.records();
        server.api("/api/user/appLogin", this::appLogin);
        server.api("/api/user/checkAccountExist", this::checkAccountExist);
        server.api("/api/user/sendSmsVerifyCode", this::sendSmsVerifyCode);
        server.api("/api/user/checkSmsVerifyCode", this::checkSmsVerifyCode);
        server.api("/api/user/updatePassword", this::updatePassword);
        server.api("/api/user/getSchoolList", this::getSchoolList);
        server.api("/api/personal/appExistStudent", this::appExistStudent);
        server.api("/api/personal/appExistStudentByIdCard", this::appExistStudentByIdCard);
        server.api("/api/user/register", this::register);
    }

    /** {userId (phone or userId), password, appFlag} -> LoginResultBean.data: the parent and the current child. */
    private Reply appLogin(Request request) {
        String userId = request.param("userId");
        JsonObject parent = records.find("parents", "phone", userId);
        if (parent == null) {
            parent = records.find("parents", "userId", userId);
        }
        if (parent == null) {
            return Reply.fail("账号不存在");
        }
        if (!str(parent, "password").equals(request.param("password"))) {
            return Reply.fail("密码错误");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"uid", "userId", "name", "phone", "sex", "headimageurl", "huanxinUser", "role",
                "vipFlag", "vipEndData", "remainderDays", "vipGradeId"}) {
            data.add(field, parent.get(field));
        }
        JsonObject child = records.currentChild(parent);
        if (child != null) {
            data.addProperty("studentTeacherId", str(child, "studentNo"));
            for (String field : new String[]{"studentName", "studentIdCard", "studentType", "schoolId", "classId", "gradeId"}) {
                data.add(field, child.get(field));
            }
        }
        return Reply.ok(data);
    }

    /** {phone} -> data: the account's userId, or "" when no account has the phone. */
    private Reply checkAccountExist(Request request) {
        JsonObject parent = records.find("parents", "phone", request.param("phone"));
        return Reply.ok(parent == null ? "" : str(parent, "userId"));
    }

    /** {phone} -> meta only; refused for a malformed phone or a second code within a minute. */
    private Reply sendSmsVerifyCode(Request request) {
        String phone = request.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail("手机号码格式不正确");
        }
        long now = System.currentTimeMillis();
        Sms last = smsByPhone.get(phone);
        if (last != null && now - last.sentAt < RESEND_MILLIS) {
            return Reply.fail("操作过于频繁，请稍后再试");
        }
        Sms sms = new Sms(String.format("%04d", random.nextInt(10_000)), now);
        smsByPhone.put(phone, sms);
        System.out.println("[SMS to " + phone + "] 验证码 " + sms.code);
        return Reply.ok(null);
    }

    /**
     * {phone, smsVerifyCode} -> data: a JSON string {"status": ...}, which the app parses a second
     * time: "200" right code for a new phone, "binded" right code for a registered phone, "408" wrong
     * or no code, "468" expired, "467" too many tries.
     */
    private Reply checkSmsVerifyCode(Request request) {
        String phone = request.param("phone");
        Sms sms = phone == null ? null : smsByPhone.get(phone);
        String status;
        if (sms == null) {
            status = "408";
        } else if (sms.tries >= MAX_TRIES) {
            status = "467";
        } else if (System.currentTimeMillis() - sms.sentAt > CODE_LIFE_MILLIS) {
            status = "468";
        } else if (!sms.code.equals(request.param("smsVerifyCode"))) {
            sms.tries++;
            status = "408";
        } else {
            smsByPhone.remove(phone);
            verified.add(phone);
            status = records.find("parents", "phone", phone) != null ? "binded" : "200";
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        return Reply.ok(data.toString());
    }

    /** {phone, password} -> data: true once the phone's SMS code was checked and the account exists, else false. */
    private Reply updatePassword(Request request) {
        String phone = request.param("phone");
        String password = request.param("password");
        JsonObject parent = records.find("parents", "phone", phone);
        if (parent == null || password == null || !verified.remove(phone)) {
            return Reply.ok(false);
        }
        parent.addProperty("password", password);
        return Reply.ok(true);
    }

    /** {} -> data[]{id (int), schoolName} */
    private Reply getSchoolList(Request request) {
        JsonArray data = new JsonArray();
        for (JsonElement e : records.list("schools")) {
            JsonObject school = new JsonObject();
            school.addProperty("id", e.getAsJsonObject().get("schoolId").getAsInt());
            school.addProperty("schoolName", str(e.getAsJsonObject(), "schoolName"));
            data.add(school);
        }
        return Reply.ok(data);
    }

    /** {userId: schoolId + studentNo, pwd} -> data{studentNo, studentName, schoolName, gradeName, className}. */
    private Reply appExistStudent(Request request) {
        JsonObject student = studentByAccount(request.param("userId"), request.param("pwd"));
        return student == null ? Reply.fail("学号或密码错误") : Reply.ok(summary(student));
    }

    /** {studentIdCard, studentName (optional)} -> as appExistStudent. */
    private Reply appExistStudentByIdCard(Request request) {
        JsonObject student = studentByIdCard(request.param("studentIdCard"), request.param("studentName"));
        return student == null ? Reply.fail("未找到该身份证号的学生") : Reply.ok(summary(student));
    }

    /**
     * {phone, name, password, appFlag, and the child: userId (schoolId + studentNo) with pwd, or
     * studentIdCard with studentName} -> data: the new parent's uid. The phone must have passed
     * checkSmsVerifyCode and have no account yet.
     */
    private Reply register(Request request) {
        String phone = request.param("phone");
        String name = request.param("name");
        String password = request.param("password");
        if (phone == null || !verified.contains(phone)) {
            return Reply.fail("请先验证手机号");
        }
        if (records.find("parents", "phone", phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (name == null || password == null) {
            return Reply.fail("请填写姓名和密码");
        }
        JsonObject student = request.param("studentIdCard") != null
                ? studentByIdCard(request.param("studentIdCard"), request.param("studentName"))
                : studentByAccount(request.param("userId"), request.param("pwd"));
        if (student == null) {
            return Reply.fail("学生信息不正确");
        }
        int uid = 0;
        for (JsonElement e : records.list("parents")) {
            uid = Math.max(uid, e.getAsJsonObject().get("uid").getAsInt());
        }
        String newUid = String.valueOf(uid + 1);
        JsonObject parent = new JsonObject();
        parent.addProperty("uid", newUid);
        parent.addProperty("userId", phone);
        parent.addProperty("phone", phone);
        parent.addProperty("password", password);
        parent.addProperty("name", name);
        parent.addProperty("sex", "");
        parent.addProperty("headimageurl", "");
        parent.addProperty("huanxinUser", "hx" + newUid);
        parent.addProperty("role", "parent");
        parent.addProperty("vipFlag", "0");
        parent.addProperty("vipEndData", "");
        parent.addProperty("remainderDays", 0);
        parent.addProperty("vipGradeId", "");
        JsonArray children = new JsonArray();
        children.add(str(student, "studentNo"));
        parent.add("children", children);
        parent.addProperty("studentNo", str(student, "studentNo"));
        records.list("parents").add(parent);
        verified.remove(phone);
        return Reply.ok(newUid);
    }

    String lastSmsCode(String phone) {
        Sms sms = smsByPhone.get(phone);
        return sms == null ? null : sms.code;
    }

    void setVip(String parentAccount, boolean vip) {
        JsonObject parent = records.parent(parentAccount);
        if (parent == null) {
            throw new IllegalArgumentException("no parent " + parentAccount);
        }
        LocalDate end = LocalDate.now().plusYears(1);
        parent.addProperty("vipFlag", vip ? "1" : "0");
        parent.addProperty("vipEndData", vip ? end.toString() : "");
        parent.addProperty("remainderDays", vip ? (int) (end.toEpochDay() - LocalDate.now().toEpochDay()) : 0);
    }

    /** A student by the account the app builds as schoolId + studentNo, and the student's password. */
    private JsonObject studentByAccount(String account, String pwd) {
        for (JsonElement e : records.list("students")) {
            JsonObject student = e.getAsJsonObject();
            if ((str(student, "schoolId") + str(student, "studentNo")).equals(account) && str(student, "pwd").equals(pwd)) {
                return student;
            }
        }
        return null;
    }

    private JsonObject studentByIdCard(String idCard, String studentName) {
        JsonObject student = records.find("students", "studentIdCard", idCard);
        if (student == null || studentName != null && !studentName.equals(str(student, "studentName"))) {
            return null;
        }
        return student;
    }

    private JsonObject summary(JsonObject student) {
        JsonObject data = new JsonObject();
        data.addProperty("studentNo", str(student, "studentNo"));
        data.addProperty("studentName", str(student, "studentName"));
        data.addProperty("schoolName", str(records.find("schools", "schoolId", str(student, "schoolId")), "schoolName"));
        data.addProperty("gradeName", str(records.find("grades", "gradeId", str(student, "gradeId")), "gradeName"));
        data.addProperty("className", str(records.find("classes", "classId", str(student, "classId")), "className"));
        return data;
    }
}
