/*
 * Part of the stand-in for the school's server (runs and tests only): the contacts and groups of
 * the chat (contacts, create a group, its info and members, rename, block its
 * messages, leave, add and remove members, the group list), answered from the "chat" block of the
 * records. The messages themselves go through the Hyphenate stand-in, not through this server.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stub.server.Records.str;

final class ChatApi {

    private final Records records;
    private final JsonObject chat;

    ChatApi(SchoolServer server) {
        records = server.records();
        chat = records.area("chat");
        server.api("/api/huanxin/getAllContacts", this::getAllContacts);
        server.api("/api/huanxin/getGroups", this::getGroups);
        server.api("/api/huanxin/createGroup", this::createGroup);
        server.api("/api/huanxin/selectGroupInfos", this::selectGroupInfos);
        server.api("/api/huanxin/getGroupInfo", this::getGroupInfo);
        server.api("/api/huanxin/changeGroupMessageFlg", this::changeGroupMessageFlg);
        server.api("/api/huanxin/changeGroupName", this::changeGroupName);
        server.api("/api/huanxin/leaveGroup", this::leaveGroup);
        server.api("/api/huanxin/getFriendListForAddGroup", this::getFriendListForAddGroup);
        server.api("/api/huanxin/addMemeberToGroup", this::addMemeberToGroup);
        server.api("/api/huanxin/deleteMemeberFromGroup", this::deleteMemeberFromGroup);
    }

    /** {uid} -> data[]{uid, huanxinId, name, nickname, memoName, headImgUrl, childName}: the parent's friends. */
    private Reply getAllContacts(Request request) {
        String uid = request.param("uid");
        if (records.parent(uid) == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : chat.getAsJsonArray("friends")) {
            JsonObject friend = e.getAsJsonObject();
            JsonObject parent = records.parent(str(friend, "friendUid"));
            if (uid.equals(str(friend, "uid")) && parent != null) {
                JsonObject item = person(parent);
                item.addProperty("memoName", str(friend, "memoName"));
                item.add("headImgUrl", item.remove("headImageUrl"));
                data.add(item);
            }
        }
        return Reply.ok(data);
    }

    /** {uid} -> data[]{groupId, groupName, groupHeadImageUrl, huanxinUser}: the groups the parent is in. */
    private Reply getGroups(Request request) {
        String uid = request.param("uid");
        JsonArray data = new JsonArray();
        for (JsonElement e : chat.getAsJsonArray("groups")) {
            JsonObject group = e.getAsJsonObject();
            if (member(group, uid) != null) {
                JsonObject item = new JsonObject();
                item.addProperty("groupId", str(group, "groupId"));
                item.addProperty("groupName", str(group, "groupName"));
                item.addProperty("groupHeadImageUrl", str(group, "groupHeadImageUrl"));
                item.addProperty("huanxinUser", str(group, "groupId"));
                data.add(item);
            }
        }
        return Reply.ok(data);
    }

    /** {nickname, uid, huanxinid, groupName, groupFlg, groupMembers[]{huanxinId, uid, nickname}, ...} -> data: the new group id. */
    private Reply createGroup(Request request) {
        String uid = request.param("uid");
        if (records.parent(uid) == null) {
            return Reply.fail("用户不存在");
        }
        int last = 12000;
        for (JsonElement e : chat.getAsJsonArray("groups")) {
            last = Math.max(last, Integer.parseInt(str(e.getAsJsonObject(), "groupId").substring(1)));
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupId", "g" + (last + 1));
        group.addProperty("groupName", request.param("groupName"));
        group.addProperty("groupFlg", request.json().get("groupFlg").getAsInt());
        group.addProperty("ownerUid", uid);
        group.addProperty("groupHeadImageUrl", "http://school.example/upload/group/default.png");
        JsonArray members = new JsonArray();
        members.add(newMember(uid, request.param("nickname")));
        group.add("members", members);
        addMembers(group, request.json().getAsJsonArray("groupMembers"));
        chat.getAsJsonArray("groups").add(group);
        return Reply.ok(str(group, "groupId"));
    }

    /** Form {huanxinId, groupId} -> data{groupName, nickname}: the group's name and the parent's nickname in it. */
    private Reply selectGroupInfos(Request request) {
        JsonObject group = group(request.form().get("groupId"));
        JsonObject parent = records.find("parents", "huanxinUser", request.form().get("huanxinId"));
        JsonObject member = parent == null ? null : member(group, str(parent, "uid"));
        if (member == null) {
            return Reply.fail("您不在该群中");
        }
        JsonObject data = new JsonObject();
        data.addProperty("groupName", str(group, "groupName"));
        data.addProperty("nickname", str(member, "nickname"));
        return Reply.ok(data);
    }

    /** {uid, groupId} -> data[]{groupName, groupFlg, ownerUid, messageFlg, members[]{uid, name, nickname, headImageUrl, huanxinId, inThisGroupFlg}}. */
    private Reply getGroupInfo(Request request) {
        JsonObject group = group(request.param("groupId"));
        JsonObject me = member(group, request.param("uid"));
        if (me == null) {
            return Reply.fail("您不在该群中");
        }
        JsonArray members = new JsonArray();
        for (JsonElement e : group.getAsJsonArray("members")) {
            JsonObject item = person(records.parent(str(e.getAsJsonObject(), "uid")));
            item.addProperty("nickname", str(e.getAsJsonObject(), "nickname"));
            item.addProperty("inThisGroupFlg", "1");
            members.add(item);
        }
        JsonObject info = new JsonObject();
        info.addProperty("groupName", str(group, "groupName"));
        info.add("groupFlg", group.get("groupFlg"));
        info.addProperty("ownerUid", str(group, "ownerUid"));
        info.add("messageFlg", me.get("messageFlg"));
        info.add("members", members);
        JsonArray data = new JsonArray();
        data.add(info);
        return Reply.ok(data);
    }

    /** {messageFlg (0 receive, 1 block), uid, groupId} -> meta. */
    private Reply changeGroupMessageFlg(Request request) {
        JsonObject me = member(group(request.param("groupId")), request.param("uid"));
        if (me == null) {
            return Reply.fail("您不在该群中");
        }
        me.addProperty("messageFlg", request.json().get("messageFlg").getAsInt());
        return Reply.ok(null);
    }

    /** {uid, groupId, groupNameNew} -> meta: members may rename a parents' own group, not a school group. */
    private Reply changeGroupName(Request request) {
        JsonObject group = editable(request.param("groupId"), request.param("uid"));
        if (group == null) {
            return Reply.fail("无权修改该群");
        }
        group.addProperty("groupName", request.param("groupNameNew"));
        return Reply.ok(null);
    }

    /** {groupId, uid} -> meta: leaves a parents' own group; an owner who leaves hands the group to the next member. */
    private Reply leaveGroup(Request request) {
        String uid = request.param("uid");
        JsonObject group = editable(request.param("groupId"), uid);
        if (group == null) {
            return Reply.fail("无法退出该群");
        }
        JsonArray members = group.getAsJsonArray("members");
        members.remove(member(group, uid));
        if (uid.equals(str(group, "ownerUid")) && members.size() > 0) {
            group.addProperty("ownerUid", str(members.get(0).getAsJsonObject(), "uid"));
        }
        return Reply.ok(null);
    }

    /** {uid, groupId} -> data[]{uid, name, memoName, huanxinId, headImageUrl, inThisGroupFlg}: the friends, "1" for those already in. */
    private Reply getFriendListForAddGroup(Request request) {
        String uid = request.param("uid");
        JsonObject group = editable(request.param("groupId"), uid);
        if (group == null) {
            return Reply.fail("无权添加群成员");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : chat.getAsJsonArray("friends")) {
            JsonObject friend = e.getAsJsonObject();
            if (uid.equals(str(friend, "uid"))) {
                JsonObject item = person(records.parent(str(friend, "friendUid")));
                item.addProperty("memoName", str(friend, "memoName"));
                item.addProperty("inThisGroupFlg", member(group, str(friend, "friendUid")) != null ? "1" : "0");
                data.add(item);
            }
        }
        return Reply.ok(data);
    }

    /** {uid, parentCircleGroupId, groupMembers[]{uid, huanxinId, nickname}} -> data: a message. */
    private Reply addMemeberToGroup(Request request) {
        JsonObject group = editable(request.param("parentCircleGroupId"), request.param("uid"));
        if (group == null) {
            return Reply.fail("无权添加群成员");
        }
        int added = addMembers(group, request.json().getAsJsonArray("groupMembers"));
        return Reply.ok("已添加" + added + "名群员");
    }

    /** {uid, parentCircleGroupId, groupMembers[]{uid}} -> data: a message; only the owner removes members. */
    private Reply deleteMemeberFromGroup(Request request) {
        String uid = request.param("uid");
        JsonObject group = editable(request.param("parentCircleGroupId"), uid);
        if (group == null || !uid.equals(str(group, "ownerUid"))) {
            return Reply.fail("只有群主可以删除群成员");
        }
        int removed = 0;
        for (JsonElement e : request.json().getAsJsonArray("groupMembers")) {
            String memberUid = str(e.getAsJsonObject(), "uid");
            JsonObject member = member(group, memberUid);
            if (member != null && !uid.equals(memberUid)) {
                group.getAsJsonArray("members").remove(member);
                removed++;
            }
        }
        return Reply.ok("已删除" + removed + "名群员");
    }

    /** A parent as the chat lists show one: uid, chat id, name, chat nickname (the child's name and 家长), head image, child. */
    private JsonObject person(JsonObject parent) {
        JsonObject child = records.currentChild(parent);
        String childName = str(child, "studentName");
        JsonObject item = new JsonObject();
        item.addProperty("uid", str(parent, "uid"));
        item.addProperty("huanxinId", str(parent, "huanxinUser"));
        item.addProperty("name", str(parent, "name"));
        item.addProperty("nickname", childName + "家长");
        item.addProperty("headImageUrl", str(parent, "headimageurl"));
        item.addProperty("childName", childName);
        return item;
    }

    /** Adds the parents of the list that are known and not in the group yet; returns how many. */
    private int addMembers(JsonObject group, JsonArray list) {
        int added = 0;
        for (JsonElement e : list == null ? new JsonArray() : list) {
            String uid = str(e.getAsJsonObject(), "uid");
            if (records.parent(uid) != null && member(group, uid) == null) {
                group.getAsJsonArray("members").add(newMember(uid, str(e.getAsJsonObject(), "nickname")));
                added++;
            }
        }
        return added;
    }

    private static JsonObject newMember(String uid, String nickname) {
        JsonObject member = new JsonObject();
        member.addProperty("uid", uid);
        member.addProperty("nickname", nickname);
        member.addProperty("messageFlg", 0);
        return member;
    }

    private JsonObject group(String groupId) {
        for (JsonElement e : chat.getAsJsonArray("groups")) {
            if (e.getAsJsonObject().get("groupId").getAsString().equals(groupId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A parents' own group (groupFlg 2) that uid is in, or null. */
    private JsonObject editable(String groupId, String uid) {
        JsonObject group = group(groupId);
        if (member(group, uid) == null || group.get("groupFlg").getAsInt() != 2) {
            return null;
        }
        return group;
    }

    /** The member record of uid in the group, or null (also when there is no group). */
    private static JsonObject member(JsonObject group, String uid) {
        if (group == null || uid == null) {
            return null;
        }
        for (JsonElement e : group.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            if (uid.equals(str(member, "uid"))) {
                return member;
            }
        }
        return null;
    }
}
