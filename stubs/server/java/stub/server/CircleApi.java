/*
 * Part of the stand-in for the school's server (runs and tests only): the home-school circle:
 * the feed of posts with likes and comments, posting with photos, circle messages
 * (received comments, likes, friend requests), a parent's profile and posts, adding and deleting
 * friends, searching parents. Records: the "circle" block of the data file (friendships there are
 * also the chat's contacts). Photos posted are kept in memory and served back as GET files.
 */
package stub.server;

import static stub.server.Records.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

final class CircleApi {

    private static final String IMAGE_HOST = "school.example";
    private static final String IMAGE_DIR = "/upload/circle/";
    private static final int PAGE_SIZE = 10;
    private static final int MAX_IMAGES = 9;

    private final SchoolServer server;
    private final Records records;
    private final JsonObject circle;
    private int nextId = 1;

    CircleApi(SchoolServer server) {
        this.server = server;
        records = server.records();
        circle = records.area("circle");
        server.api("/api/parentCircleList/parentCircleListInfo", this::circleList);
        server.api("/api/article/insertThumbUp", this::thumbUp);
        server.api("/api/article/insertArticleReviews", this::review);
        server.api("/api/article/getArticleReviewsListById", this::reviewsOfArticle);
        server.api("/api/article/getArticlePraiseListById", this::praisesOfArticle);
        server.api("/api/article/updateArticleInfo", this::deleteArticle);
        server.api("/api/article/insertArticleInfo", this::insertArticle);
        server.api("/api/achievementCurrencyExt/getAchievementCurrencyInfo", this::coinAward);
        server.api("/api/huanxin/getAccessCount", this::accessCount);
        server.api("/api/article/getArticleList", this::receivedReviews);
        server.api("/api/article/getArticlePraiseList", this::receivedPraises);
        server.api("/api/article/getArticleDetailedInfo", this::articleDetail);
        server.api("/api/huanxin/getFriendAskList", this::friendAsks);
        server.api("/api/huanxin/confirmAddFirend", this::confirmFriend);
        server.api("/api/huanxin/deleteFriendAsk", this::deleteFriendAsk);
        server.api("/api/user/getFriendInfo", this::friendInfo);
        server.api("/api/user/getFriendArticleInfo", this::friendArticles);
        server.api("/api/huanxin/sendFriendAsk", this::sendFriendAsk);
        server.api("/api/huanxin/deleteFriend", this::deleteFriend);
        server.api("/api/huanxin/getUserList", this::userList);
    }

    // ---- records ----

    private JsonArray list(String name) {
        return Records.list(circle, name);
    }

    private static List<JsonObject> where(JsonArray list, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list) {
            if (test.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static void removeWhere(JsonArray list, Predicate<JsonObject> test) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (test.test(list.get(i).getAsJsonObject())) {
                list.remove(i);
            }
        }
    }

    private static boolean is(JsonObject record, String field, String value) {
        return value != null && value.equals(str(record, field));
    }

    private JsonObject parent(String uid) {
        return records.find("parents", "uid", uid);
    }

    private String schoolOf(JsonObject parent) {
        JsonObject child = records.currentChild(parent);
        return child != null ? str(child, "schoolId") : str(parent, "schoolId");
    }

    private String classOf(JsonObject parent) {
        JsonObject child = records.currentChild(parent);
        return child != null ? str(child, "classId") : str(parent, "classId");
    }

    private String childName(JsonObject parent) {
        JsonObject child = records.currentChild(parent);
        return child != null ? str(child, "studentName") : null;
    }

    private JsonObject friendship(String uid, String friendUid) {
        List<JsonObject> found = where(list("friends"), f -> is(f, "uid", uid) && is(f, "friendUid", friendUid));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject article(String articleInfoId) {
        List<JsonObject> found = where(list("articles"), a -> is(a, "articleInfoId", articleInfoId));
        return found.isEmpty() ? null : found.get(0);
    }

    private List<JsonObject> reviewsOf(String articleInfoId) {
        return where(list("reviews"), r -> is(r, "articleInfoId", articleInfoId));
    }

    private List<JsonObject> praisesOf(String articleInfoId) {
        return where(list("praises"), p -> is(p, "articleInfoId", articleInfoId));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        items.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return items;
    }

    /** The items of the page (pageNum from 1, PAGE_SIZE or the request's pageSize a page). */
    private static List<JsonObject> page(List<JsonObject> items, String pageNum, String pageSize) {
        int size = pageSize != null ? Integer.parseInt(pageSize) : PAGE_SIZE;
        int from = (pageNum != null ? Integer.parseInt(pageNum) - 1 : 0) * size;
        return items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()));
    }

    private static JsonObject listData(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static String format(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(time));
    }

    /** The post's photos as img1..img9. */
    private void putImages(JsonObject item, JsonObject article) {
        JsonArray imgs = article.getAsJsonArray("imgs");
        for (int i = 0; imgs != null && i < imgs.size(); i++) {
            item.addProperty("img" + (i + 1), imgs.get(i).getAsString());
        }
    }

    /** A person's uid, name and head photo under the field names of the bean that reads them. */
    private void putPerson(JsonObject item, String uid, String nameField, String headField) {
        JsonObject person = parent(uid);
        item.addProperty("uid", uid);
        item.addProperty(nameField, str(person, "name"));
        item.addProperty(headField, str(person, "headimageurl"));
    }

    private String praiseFlag(JsonObject article, String uid) {
        return where(list("praises"), p -> is(p, "articleInfoId", str(article, "articleInfoId")) && is(p, "uid", uid))
                .isEmpty() ? "0" : "1";
    }

    // ---- the feed ----

    /** {uid, classId, showFlag "3" school, "2" class, "1" friends, "0" own, pageNum} -> data.list[] newest first. */
    private Reply circleList(Request request) {
        String uid = request.param("uid");
        JsonObject me = parent(uid);
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        String showFlag = request.param("showFlag");
        String classId = request.param("classId") != null ? request.param("classId") : classOf(me);
        String school = schoolOf(me);
        List<JsonObject> shown = newestFirst(where(list("articles"), a -> {
            JsonObject author = parent(str(a, "uid"));
            switch (String.valueOf(showFlag)) {
                case "0":
                    return is(a, "uid", uid);
                case "1":
                    return friendship(uid, str(a, "uid")) != null;
                case "2":
                    return classId.equals(classOf(author));
                default:
                    return school != null && school.equals(schoolOf(author));
            }
        }));
        JsonArray list = new JsonArray();
        for (JsonObject a : page(shown, request.param("pageNum"), null)) {
            JsonObject item = new JsonObject();
            putPerson(item, str(a, "uid"), "nickname", "headImageUrl");
            item.addProperty("articleInfoId", str(a, "articleInfoId"));
            item.add("createTime", a.get("createTime"));
            item.addProperty("articleContent", str(a, "articleContent"));
            item.addProperty("reviewsTimer", String.valueOf(reviewsOf(str(a, "articleInfoId")).size()));
            item.addProperty("praiseTimer", String.valueOf(praisesOf(str(a, "articleInfoId")).size()));
            item.addProperty("praiseFlag", praiseFlag(a, uid));
            putImages(item, a);
            list.add(item);
        }
        return Reply.ok(listData(list));
    }

    /** Headers uid, articleId, praise ("1" like, "0" take back) -> data 1, or 0 when nothing changes. */
    private Reply thumbUp(Request request) {
        String uid = request.header("uid");
        String articleId = request.header("articleId");
        String praise = request.header("praise");
        if (parent(uid) == null || article(articleId) == null) {
            return Reply.ok(0);
        }
        boolean liked = "1".equals(praiseFlag(article(articleId), uid));
        if ("1".equals(praise) && !liked) {
            JsonObject p = new JsonObject();
            p.addProperty("articleInfoId", articleId);
            p.addProperty("uid", uid);
            p.addProperty("createTime", System.currentTimeMillis());
            p.addProperty("read", is(article(articleId), "uid", uid));
            list("praises").add(p);
            return Reply.ok(1);
        }
        if ("0".equals(praise) && liked) {
            removeWhere(list("praises"), p -> is(p, "articleInfoId", articleId) && is(p, "uid", uid));
            return Reply.ok(1);
        }
        return Reply.ok(0);
    }

    /** Headers uid, articleId; {comment, discussant (the uid answered) or none} -> data 1, 0 for an empty comment. */
    private Reply review(Request request) {
        String uid = request.header("uid");
        String articleId = request.header("articleId");
        String comment = request.param("comment");
        if (parent(uid) == null || article(articleId) == null || comment == null || comment.trim().isEmpty()) {
            return Reply.ok(0);
        }
        JsonObject r = new JsonObject();
        r.addProperty("reviewId", "r" + System.currentTimeMillis() + "_" + nextId++);
        r.addProperty("articleInfoId", articleId);
        r.addProperty("uid", uid);
        if (request.param("discussant") != null) {
            r.addProperty("discussant", request.param("discussant"));
        }
        r.addProperty("comment", comment);
        r.addProperty("createTime", System.currentTimeMillis());
        r.addProperty("read", is(article(articleId), "uid", uid));
        list("reviews").add(r);
        return Reply.ok(1);
    }

    /** {articleInfoId, pageNum, pageSize} -> data{list[] oldest first, size (all comments)}. */
    private Reply reviewsOfArticle(Request request) {
        List<JsonObject> reviews = reviewsOf(request.param("articleInfoId"));
        reviews.sort((a, b) -> Long.compare(a.get("createTime").getAsLong(), b.get("createTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject r : page(reviews, request.param("pageNum"), request.param("pageSize"))) {
            JsonObject item = new JsonObject();
            putPerson(item, str(r, "uid"), "createUser", "headImageUrl");
            item.addProperty("comment", str(r, "comment"));
            item.add("createTime", r.get("createTime"));
            if (str(r, "discussant") != null) {
                item.addProperty("discussantName", str(parent(str(r, "discussant")), "name"));
            }
            list.add(item);
        }
        JsonObject data = listData(list);
        data.addProperty("size", reviews.size());
        return Reply.ok(data);
    }

    /** {articleInfoId, pageNum, pageSize} -> data.list[] of who liked it, oldest first. */
    private Reply praisesOfArticle(Request request) {
        List<JsonObject> praises = praisesOf(request.param("articleInfoId"));
        praises.sort((a, b) -> Long.compare(a.get("createTime").getAsLong(), b.get("createTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject p : page(praises, request.param("pageNum"), request.param("pageSize"))) {
            JsonObject item = new JsonObject();
            putPerson(item, str(p, "uid"), "name", "headImageUrl");
            list.add(item);
        }
        return Reply.ok(listData(list));
    }

    /** {uid, articleInfoId} -> data 1 when the parent's own post is deleted (with its comments and likes), else 0. */
    private Reply deleteArticle(Request request) {
        String articleId = request.param("articleInfoId");
        JsonObject article = article(articleId);
        if (article == null || !is(article, "uid", request.param("uid"))) {
            return Reply.ok(0);
        }
        removeWhere(list("articles"), a -> is(a, "articleInfoId", articleId));
        removeWhere(list("reviews"), r -> is(r, "articleInfoId", articleId));
        removeWhere(list("praises"), p -> is(p, "articleInfoId", articleId));
        return Reply.ok(1);
    }

    // ---- posting ----

    /**
     * Multipart {articleTitle, articleContent, uid, imageFiles (0..9 files)}, header uid -> data = the new
     * articleInfoId. The photos are kept and served at http://school.example/upload/circle/<id>_<n>.<ext>.
     */
    private Reply insertArticle(Request request) {
        String uid = request.header("uid");
        String content = null;
        List<Request.Part> images = new ArrayList<>();
        for (Request.Part part : request.parts()) {
            if (part.fileName != null) {
                images.add(part);
            } else if ("articleContent".equals(part.name)) {
                content = part.text();
            } else if ("uid".equals(part.name) && (uid == null || uid.isEmpty())) {
                uid = part.text();
            }
        }
        if (parent(uid) == null) {
            return Reply.fail("用户不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("内容不能为空");
        }
        if (images.size() > MAX_IMAGES) {
            return Reply.fail("最多上传" + MAX_IMAGES + "张图片");
        }
        String articleId = "a" + System.currentTimeMillis() + "_" + nextId++;
        JsonArray imgs = new JsonArray();
        for (int i = 0; i < images.size(); i++) {
            Request.Part image = images.get(i);
            String name = image.fileName;
            String path = IMAGE_DIR + articleId + "_" + (i + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            String type = image.contentType != null ? image.contentType : "application/octet-stream";
            byte[] data = image.data;
            server.get(IMAGE_HOST, path, r -> Reply.bytes(type, data));
            imgs.add("http://" + IMAGE_HOST + path);
        }
        JsonObject article = new JsonObject();
        article.addProperty("articleInfoId", articleId);
        article.addProperty("uid", uid);
        article.addProperty("createTime", System.currentTimeMillis());
        article.addProperty("articleContent", content);
        article.add("imgs", imgs);
        list("articles").add(article);
        return Reply.ok(articleId);
    }

    /** {uId, articleId, roleCode} -> the growth coins for a post, once per post (kept in "coinAwards"). */
    private Reply coinAward(Request request) {
        String uid = request.param("uId");
        String articleId = request.param("articleId");
        if (parent(uid) == null || article(articleId) == null) {
            return Reply.fail("动态不存在");
        }
        if (where(list("coinAwards"), c -> is(c, "articleId", articleId)).isEmpty()) {
            JsonObject award = new JsonObject();
            award.addProperty("uid", uid);
            award.addProperty("articleId", articleId);
            award.addProperty("roleCode", request.param("roleCode"));
            list("coinAwards").add(award);
        }
        return Reply.ok(null);
    }

    // ---- circle messages ----

    private boolean mineOrToMe(JsonObject review, String uid) {
        return !is(review, "uid", uid)
                && (is(article(str(review, "articleInfoId")), "uid", uid) || is(review, "discussant", uid));
    }

    private boolean onMine(JsonObject praise, String uid) {
        return !is(praise, "uid", uid) && is(article(str(praise, "articleInfoId")), "uid", uid);
    }

    private static int unread(List<JsonObject> items) {
        int n = 0;
        for (JsonObject item : items) {
            if (item.has("read") && !item.get("read").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    /** {uid} -> data{friendValidationCount, articleReviewsCount, articlePraiseCount}: what the parent has not seen yet. */
    private Reply accessCount(Request request) {
        String uid = request.param("uid");
        if (parent(uid) == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("friendValidationCount", unread(where(list("friendAsks"), a -> is(a, "friendUid", uid))));
        data.addProperty("articleReviewsCount", unread(where(list("reviews"), r -> mineOrToMe(r, uid))));
        data.addProperty("articlePraiseCount", unread(where(list("praises"), p -> onMine(p, uid))));
        return Reply.ok(data);
    }

    private static void markRead(List<JsonObject> items) {
        for (JsonObject item : items) {
            item.addProperty("read", true);
        }
    }

    /** {uid, pageNum} -> data.list[] of comments on the parent's posts or answering the parent, newest first; marks them seen. */
    private Reply receivedReviews(Request request) {
        String uid = request.param("uid");
        if (parent(uid) == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> reviews = page(newestFirst(where(list("reviews"), r -> mineOrToMe(r, uid))), request.param("pageNum"), null);
        JsonArray list = new JsonArray();
        for (JsonObject r : reviews) {
            JsonObject item = new JsonObject();
            putPerson(item, str(r, "uid"), "name", "headImageUrl");
            item.addProperty("articleInfoId", str(r, "articleInfoId"));
            item.addProperty("comment", str(r, "comment"));
            item.add("createTime", r.get("createTime"));
            item.addProperty("articleContent", str(article(str(r, "articleInfoId")), "articleContent"));
            list.add(item);
        }
        markRead(reviews);
        return Reply.ok(listData(list));
    }

    /** {uid, pageNum} -> data.list[] of likes on the parent's posts, newest first; marks them seen. */
    private Reply receivedPraises(Request request) {
        String uid = request.param("uid");
        if (parent(uid) == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> praises = page(newestFirst(where(list("praises"), p -> onMine(p, uid))), request.param("pageNum"), null);
        JsonArray list = new JsonArray();
        for (JsonObject p : praises) {
            JsonObject item = new JsonObject();
            putPerson(item, str(p, "uid"), "name", "headImageUrl");
            item.addProperty("articleInfoId", str(p, "articleInfoId"));
            item.add("createTime", p.get("createTime"));
            item.addProperty("articleContent", str(article(str(p, "articleInfoId")), "articleContent"));
            list.add(item);
        }
        markRead(praises);
        return Reply.ok(listData(list));
    }

    /** {createUser (the reader's uid), articleInfoId} -> data[] with the post; refused when it was deleted. */
    private Reply articleDetail(Request request) {
        JsonObject article = article(request.param("articleInfoId"));
        if (article == null) {
            return Reply.fail("动态已删除");
        }
        JsonObject author = parent(str(article, "uid"));
        JsonObject item = new JsonObject();
        item.addProperty("createUser", str(article, "uid"));
        item.addProperty("createUserName", str(author, "name"));
        item.addProperty("headImage", str(author, "headimageurl"));
        item.addProperty("createTime", format(article.get("createTime").getAsLong(), "yyyy.MM.dd"));
        item.addProperty("articleContent", str(article, "articleContent"));
        item.addProperty("reviewsTimer", reviewsOf(str(article, "articleInfoId")).size());
        item.addProperty("praiseTimer", praisesOf(str(article, "articleInfoId")).size());
        item.addProperty("praiseFlag", praiseFlag(article, request.param("createUser")));
        putImages(item, article);
        JsonArray data = new JsonArray();
        data.add(item);
        return Reply.ok(data);
    }

    /** {uid, pageSize, pageNum} -> data.list[] of requests to the parent, newest first; marks them seen. */
    private Reply friendAsks(Request request) {
        String uid = request.param("uid");
        if (parent(uid) == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> asks = page(newestFirst(where(list("friendAsks"), a -> is(a, "friendUid", uid))),
                request.param("pageNum"), request.param("pageSize"));
        JsonArray list = new JsonArray();
        for (JsonObject a : asks) {
            JsonObject item = new JsonObject();
            putPerson(item, str(a, "uid"), "name", "headImageUrl");
            item.addProperty("friendValidationInfoId", str(a, "friendValidationInfoId"));
            item.addProperty("childName", childName(parent(str(a, "uid"))));
            item.addProperty("message", str(a, "message"));
            item.add("createTime", a.get("createTime"));
            list.add(item);
        }
        markRead(asks);
        return Reply.ok(listData(list));
    }

    private void befriend(String uid, String friendUid) {
        if (friendship(uid, friendUid) == null) {
            JsonObject f = new JsonObject();
            f.addProperty("uid", uid);
            f.addProperty("friendUid", friendUid);
            f.addProperty("memoName", "");
            list("friends").add(f);
        }
    }

    /** {uid, friendUid, friendValidationInfoId} -> data 1: both become friends and the request is done. */
    private Reply confirmFriend(Request request) {
        String uid = request.param("uid");
        String id = request.param("friendValidationInfoId");
        List<JsonObject> asks = where(list("friendAsks"), a -> is(a, "friendValidationInfoId", id) && is(a, "friendUid", uid));
        if (asks.isEmpty()) {
            return Reply.fail("好友申请不存在");
        }
        String asker = str(asks.get(0), "uid");
        befriend(uid, asker);
        befriend(asker, uid);
        removeWhere(list("friendAsks"), a -> is(a, "friendValidationInfoId", id));
        return Reply.ok(1);
    }

    /** {friendValidationInfoId} -> data 1 when the request is deleted, 0 when there is none. */
    private Reply deleteFriendAsk(Request request) {
        String id = request.param("friendValidationInfoId");
        int before = list("friendAsks").size();
        removeWhere(list("friendAsks"), a -> is(a, "friendValidationInfoId", id));
        return Reply.ok(before > list("friendAsks").size() ? 1 : 0);
    }

    // ---- profile, friends, search ----

    /**
     * {uid, friendUid} -> data[]{name, childName, memoName, headImageUrl, sex, friendFlag (0 no, 1 friend, 2 self),
     * teacherFlag, huanxinId} and the latest post (articleCreateMonth "yyyy年MM月", articleCreateDay "dd", articleContent, img1..9).
     */
    private Reply friendInfo(Request request) {
        String uid = request.param("uid");
        String friendUid = request.param("friendUid");
        JsonObject person = parent(friendUid);
        if (parent(uid) == null || person == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject friendship = friendship(uid, friendUid);
        JsonObject item = new JsonObject();
        item.addProperty("name", str(person, "name"));
        item.addProperty("childName", childName(person));
        item.addProperty("memoName", friendship != null ? str(friendship, "memoName") : "");
        item.addProperty("headImageUrl", str(person, "headimageurl"));
        item.addProperty("sex", str(person, "sex"));
        item.addProperty("friendFlag", uid.equals(friendUid) ? 2 : friendship != null ? 1 : 0);
        item.addProperty("teacherFlag", person.has("teacherFlag") ? person.get("teacherFlag").getAsInt() : 0);
        item.addProperty("huanxinId", str(person, "huanxinUser"));
        List<JsonObject> posts = newestFirst(where(list("articles"), a -> is(a, "uid", friendUid)));
        if (!posts.isEmpty()) {
            putPostDate(item, posts.get(0));
            item.addProperty("articleContent", str(posts.get(0), "articleContent"));
            putImages(item, posts.get(0));
        }
        JsonArray data = new JsonArray();
        data.add(item);
        return Reply.ok(data);
    }

    private static void putPostDate(JsonObject item, JsonObject article) {
        long time = article.get("createTime").getAsLong();
        item.addProperty("articleCreateMonth", format(time, "yyyy年MM月"));
        item.addProperty("articleCreateDay", format(time, "dd"));
    }

    /** {uid, friendUid, friendFlag, pageNum} -> data.list[] of that parent's posts, newest first. */
    private Reply friendArticles(Request request) {
        String friendUid = request.param("friendUid");
        if (parent(friendUid) == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : page(newestFirst(where(list("articles"), a -> is(a, "uid", friendUid))), request.param("pageNum"), null)) {
            JsonObject item = new JsonObject();
            item.addProperty("uid", friendUid);
            item.addProperty("articleInfoId", str(a, "articleInfoId"));
            putPostDate(item, a);
            item.addProperty("articleContent", str(a, "articleContent"));
            item.addProperty("reviewsTimer", String.valueOf(reviewsOf(str(a, "articleInfoId")).size()));
            item.addProperty("praiseTimer", String.valueOf(praisesOf(str(a, "articleInfoId")).size()));
            putImages(item, a);
            list.add(item);
        }
        return Reply.ok(listData(list));
    }

    /** {uid, schoolId, friendUid, message} -> data 1 when sent; 0 to oneself, to a friend, or when a request is already waiting. */
    private Reply sendFriendAsk(Request request) {
        String uid = request.param("uid");
        String friendUid = request.param("friendUid");
        if (parent(uid) == null || parent(friendUid) == null) {
            return Reply.fail("用户不存在");
        }
        boolean waiting = !where(list("friendAsks"), a -> is(a, "uid", uid) && is(a, "friendUid", friendUid)).isEmpty();
        if (uid.equals(friendUid) || friendship(uid, friendUid) != null || waiting) {
            return Reply.ok(0);
        }
        JsonObject ask = new JsonObject();
        ask.addProperty("friendValidationInfoId", "fv" + System.currentTimeMillis() + "_" + nextId++);
        ask.addProperty("uid", uid);
        ask.addProperty("friendUid", friendUid);
        ask.addProperty("message", request.param("message"));
        ask.addProperty("createTime", System.currentTimeMillis());
        ask.addProperty("read", false);
        list("friendAsks").add(ask);
        return Reply.ok(1);
    }

    /** {uid, friendUid} -> meta: the friendship ends both ways; refused when they are not friends. */
    private Reply deleteFriend(Request request) {
        String uid = request.param("uid");
        String friendUid = request.param("friendUid");
        if (friendship(uid, friendUid) == null) {
            return Reply.fail("不是好友");
        }
        removeWhere(list("friends"), f -> is(f, "uid", uid) && is(f, "friendUid", friendUid)
                || is(f, "uid", friendUid) && is(f, "friendUid", uid));
        return Reply.ok(null);
    }

    /**
     * {uid, searchStr, pageQuery{pageNum, pageSize}} -> data.list[]{uid, name, childName, headImageUrl}: the other parents
     * of the school whose name, child's name or phone contains searchStr (all of them for none).
     */
    private Reply userList(Request request) {
        String uid = request.param("uid");
        JsonObject me = parent(uid);
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        String search = request.param("searchStr");
        String school = schoolOf(me);
        List<JsonObject> found = where(records.list("parents"), p -> !is(p, "uid", uid) && school != null && school.equals(schoolOf(p))
                && (search == null || contains(str(p, "name"), search) || contains(childName(p), search) || contains(str(p, "phone"), search)));
        JsonObject pageQuery = request.json().has("pageQuery") ? request.json().getAsJsonObject("pageQuery") : new JsonObject();
        String pageNum = pageQuery.has("pageNum") ? pageQuery.get("pageNum").getAsString() : null;
        String pageSize = pageQuery.has("pageSize") ? pageQuery.get("pageSize").getAsString() : null;
        JsonArray list = new JsonArray();
        for (JsonObject p : page(found, pageNum, pageSize)) {
            JsonObject item = new JsonObject();
            putPerson(item, str(p, "uid"), "name", "headImageUrl");
            item.addProperty("childName", childName(p));
            list.add(item);
        }
        return Reply.ok(listData(list));
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }
}
