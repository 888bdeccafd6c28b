// Stand-in for the app's backend (which can't be had): the endpoints of dynamics, the social part.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Dynamics (DynamicService, the social part of MyService and CommentsService, LiveService): likes,
 * details, comments and replies, follows, publishing, visibility, reports, user search, the
 * personal homepage with its photo wall and message board, friends, lives and the live-host
 * application. State, beside the shop's "dynamics", "likes" {activeId, userId} and "follows"
 * {userId, followUserId} lists:
 * "activeComments" {id, activeId, userId, content, createTime, parentId (0: a comment on the
 * dynamic; else the comment replied under), toUserId (the user replied to)}, "commentLikes"
 * {commentId, userId}, "activeTopics" {id, topic}, "reportReasons" {id, reason}, "reports",
 * "blacklist" {userId, blackUserId}, "photoWalls" {id, userId, photoUrl, passId},
 * "boardMessages" {id, boardUserId, userId, content, createTime, parentId, toUserId},
 * "boardLikes" {messageId, userId}, "devLive" {imgUrl}, "liveApplications" {userId, createTime};
 * on a user: signature, cover, messageIsopen (0 open, 1 closed), seenComments.
 * A dynamic's type is 1 for a video and 2 for pictures; its state is who may see it: 1 everyone,
 * 2 the author's fans, 3 the author alone.
 */
final class DynamicRoutes {
    private DynamicRoutes() {
    }

    /** Replies shown under a comment in a comment list; the rest come with findActiveReply. */
    private static final int REPLIES_SHOWN = 2;

    static void register(XhrServer server) {
        // DynamicService.addActiveLike: likeType 1 likes the dynamic, 2 takes the like back.
        server.route("POST", "active/appinterface/addActiveLike", r -> {
            r.requireUser();
            JsonObject d = dynamic(r, r.field("activeId"));
            JsonArray likes = r.shop.list("likes");
            JsonObject mine = null;
            for (JsonElement e : likes) {
                if (Shop.num(e.getAsJsonObject(), "activeId") == Shop.num(d, "id")
                        && Shop.num(e.getAsJsonObject(), "userId") == r.userId()) {
                    mine = e.getAsJsonObject();
                }
            }
            if ("1".equals(r.field("likeType"))) {
                if (mine == null) {
                    JsonObject like = new JsonObject();
                    like.addProperty("activeId", Shop.num(d, "id"));
                    like.addProperty("userId", r.userId());
                    like.addProperty("createTime", now());
                    likes.add(like);
                }
                r.msg = "点赞成功";
            } else if ("2".equals(r.field("likeType"))) {
                likes.remove(mine);
                r.msg = "已取消点赞";
            } else {
                throw new Refusal("参数错误");
            }
            return null;
        });

        // DynamicService.findActiveDetails (BindActiveDetailsBean). Here ilike is 0 when the
        // viewer likes the dynamic and 1 when not, as the details screen reads it.
        server.route("POST", "active/appinterface/findActiveDetails", r -> {
            JsonObject d = dynamic(r, r.field("id"));
            JsonObject author = r.server.users.byId(Shop.num(d, "userId"));
            JsonObject bean = Shop.pick(d, "type", "name", "content", "cover", "userId", "createTime", "activeTopicList");
            bean.add("picsList", split(Shop.str(d, "pics")));
            JsonArray goods = new JsonArray();
            for (JsonElement id : d.has("goods") ? d.getAsJsonArray("goods") : new JsonArray()) {
                JsonObject good = r.shop.find("goods", id.getAsInt());
                if (good != null) {
                    goods.add(Shop.pick(good, "id", "name", "price", "thumbnail"));
                }
            }
            bean.add("goodsList", goods);
            if (author != null) {
                bean.add("userName", author.get("nickname"));
                bean.add("avatar", author.get("headicon"));
            }
            bean.addProperty("isConcern", relation(r, r.userId(), Shop.num(d, "userId")));
            bean.addProperty("ilike", likers(r, Shop.num(d, "id")).contains(r.userId()) ? 0 : 1);
            bean.addProperty("like_count", likers(r, Shop.num(d, "id")).size());
            int comments = 0;
            for (JsonElement e : r.shop.list("activeComments")) {
                comments += Shop.num(e.getAsJsonObject(), "activeId") == Shop.num(d, "id") ? 1 : 0;
            }
            bean.addProperty("commentnum", comments);
            int shares = 0;
            for (JsonElement e : r.shop.list("shares")) {
                JsonObject s = e.getAsJsonObject();
                shares += "2".equals(Shop.str(s, "type")) && Shop.num(s, "shareId") == Shop.num(d, "id") ? 1 : 0;
            }
            bean.addProperty("shareCount", shares);
            return bean;
        });

        // MyService.findActiveComment (id: the dynamic): its comments, newest first, each with
        // its first replies; isMore 1 when it has more.
        server.route("POST", "active/appinterface/findActiveComment", r -> {
            JsonObject d = dynamic(r, r.field("id"));
            JsonArray out = new JsonArray();
            JsonArray all = r.shop.list("activeComments");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (Shop.num(c, "activeId") != Shop.num(d, "id") || Shop.num(c, "parentId") != 0) {
                    continue;
                }
                JsonObject bean = commentBean(r, c);
                JsonArray replies = replies(r, Shop.num(c, "id"));
                bean.add("replyList", Shop.page(replies, 1, REPLIES_SHOWN));
                bean.addProperty("isMore", replies.size() > REPLIES_SHOWN ? 1 : 0);
                out.add(bean);
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // MyService.findActiveReply (id: the comment): its replies, oldest first.
        server.route("POST", "active/appinterface/findActiveReply", r ->
                Shop.page(replies(r, r.intField("id", 0)), r.intField("pageNum", 1), r.intField("pageSize", 20)));

        // MyService.sendcomment: a comment on a dynamic (DynamicMessageBean).
        server.route("POST", "active/appinterface/sendcomment", r -> {
            r.requireUser();
            JsonObject d = dynamic(r, r.field("activeId"));
            JsonObject c = addComment(r, Shop.num(d, "id"), 0, Shop.num(d, "userId"));
            r.msg = "评论成功";
            return commentBean(r, c);
        });

        // MyService.sendreply: a reply under comment commentId to user userId (ReplyListBean).
        server.route("POST", "active/appinterface/sendreply", r -> {
            r.requireUser();
            JsonObject parent = r.shop.find("activeComments", r.intField("commentId", 0));
            if (parent == null) {
                throw new Refusal("评论不存在或已删除");
            }
            int to = r.intField("userId", 0);
            JsonObject c = addComment(r, Shop.num(parent, "activeId"), Shop.num(parent, "id"),
                    to != 0 ? to : Shop.num(parent, "userId"));
            r.msg = "回复成功";
            return replyBean(r, c);
        });

        // MyService.addActiveCommentLike: likeType 1 likes a comment or reply, 2 takes it back.
        server.route("POST", "active/appinterface/addActiveCommentLike", r -> {
            r.requireUser();
            if (r.shop.find("activeComments", r.intField("commentId", 0)) == null) {
                throw new Refusal("评论不存在或已删除");
            }
            toggle(r, "commentLikes", "commentId");
            return null;
        });

        // MyService.delcomment: its writer or the dynamic's author deletes a comment (with its
        // replies) or a reply.
        server.route("POST", "active/appinterface/delcomment", r -> {
            r.requireUser();
            JsonObject c = r.shop.find("activeComments", r.intField("id", 0));
            if (c == null) {
                throw new Refusal("评论不存在或已删除");
            }
            JsonObject d = r.shop.find("dynamics", Shop.num(c, "activeId"));
            if (Shop.num(c, "userId") != r.userId() && (d == null || Shop.num(d, "userId") != r.userId())) {
                throw new Refusal("只能删除自己的评论");
            }
            JsonArray all = r.shop.list("activeComments");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (o == c || Shop.num(o, "parentId") == Shop.num(c, "id")) {
                    all.remove(i);
                }
            }
            r.msg = "删除成功";
            return null;
        });

        // MyService.followUser / cancelFollowUser.
        server.route("POST", "system/appinterface/followUser", r -> {
            int other = otherUser(r);
            if (other == r.userId()) {
                throw new Refusal("不能关注自己");
            }
            if (!follows(r, r.userId(), other)) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", r.userId());
                f.addProperty("followUserId", other);
                f.addProperty("createTime", now());
                r.shop.list("follows").add(f);
            }
            r.msg = "关注成功";
            return null;
        });
        server.route("POST", "system/appinterface/cancelFollowUser", r -> {
            int other = otherUser(r);
            JsonArray all = r.shop.list("follows");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject f = all.get(i).getAsJsonObject();
                if (Shop.num(f, "userId") == r.userId() && Shop.num(f, "followUserId") == other) {
                    all.remove(i);
                }
            }
            r.msg = "已取消关注";
            return null;
        });

        // DynamicService.setState: the author sets who may see the dynamic (1, 2 or 3).
        server.route("POST", "active/appinterface/SetState", r -> {
            JsonObject d = own(r, r.field("id"));
            int state = r.intField("state", 0);
            if (state < 1 || state > 3) {
                throw new Refusal("参数错误");
            }
            d.addProperty("state", state);
            r.msg = "设置成功";
            return null;
        });

        // DynamicService.deleteActive: the author deletes the dynamic, its likes and comments.
        server.route("POST", "active/appinterface/deleteActive", r -> {
            JsonObject d = own(r, r.field("id"));
            r.shop.list("dynamics").remove(d);
            for (String list : new String[]{"likes", "activeComments"}) {
                JsonArray all = r.shop.list(list);
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (Shop.num(all.get(i).getAsJsonObject(), "activeId") == Shop.num(d, "id")) {
                        all.remove(i);
                    }
                }
            }
            r.msg = "删除成功";
            return null;
        });

        // DynamicService.releaseActive: a new dynamic of the uploaded pictures or video
        // (activePics, comma-joined), a title, text, cover, topics (names, comma-joined), goods
        // (ids, comma-joined), state (who may see it) and type (1 video, 2 pictures). A
        // picture dynamic without a cover is shown with its first picture.
        server.route("POST", "active/appinterface/releaseActive", r -> {
            r.requireUser();
            String name = r.field("activeName");
            JsonArray pics = split(r.field("activePics"));
            int type = r.intField("type", 0);
            if (empty(name)) {
                throw new Refusal("标题不能为空");
            }
            if (pics.size() == 0 || type != 1 && type != 2) {
                throw new Refusal("请选择发布的图片或视频");
            }
            String cover = r.field("activeCover");
            if (empty(cover)) {
                if (type == 1) {
                    throw new Refusal("上传视频请选择封面");
                }
                cover = pics.get(0).getAsString();
            }
            int state = r.intField("state", 1);
            JsonObject d = new JsonObject();
            d.addProperty("id", r.shop.nextId("dynamics"));
            d.addProperty("userId", r.userId());
            d.addProperty("type", String.valueOf(type));
            d.addProperty("name", name);
            d.addProperty("content", r.field("activeContent") == null ? "" : r.field("activeContent"));
            d.addProperty("cover", cover);
            d.addProperty("pics", r.field("activePics"));
            JsonArray topics = split(r.field("activeTopic"));
            d.addProperty("topic", r.field("activeTopic") == null ? "" : r.field("activeTopic"));
            d.add("activeTopicList", topics);
            JsonArray goods = split(r.field("activeGoods"));
            for (JsonElement id : goods) {
                if (r.shop.find("goods", toInt(id.getAsString())) == null) {
                    throw new Refusal("商品不存在");
                }
            }
            d.add("goods", goods);
            d.addProperty("state", state >= 1 && state <= 3 ? state : 1);
            d.addProperty("createTime", now());
            r.shop.list("dynamics").add(d);
            for (JsonElement t : topics) {
                if (topic(r, t.getAsString()) == null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", r.shop.nextId("activeTopics"));
                    o.add("topic", t);
                    r.shop.list("activeTopics").add(o);
                }
            }
            r.msg = "发布成功";
            return null;
        });

        // DynamicService.getXhrActiveTopic (List<XhrActiveTopicBean>): the topics, with the
        // number of users whose dynamics carry each.
        server.route("GET", "interface/active/getXhrActiveTopic/1.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("activeTopics")) {
                JsonObject t = Shop.pick(e.getAsJsonObject(), "id", "topic");
                Set<Integer> people = new HashSet<>();
                for (JsonElement d : r.shop.list("dynamics")) {
                    if (Shop.has(d.getAsJsonObject(), "activeTopicList", Shop.str(t, "topic"))) {
                        people.add(Shop.num(d.getAsJsonObject(), "userId"));
                    }
                }
                t.addProperty("usePeopleCount", people.size());
                out.add(t);
            }
            return out;
        });

        // LiveService.reportReasonList / DynamicService.ReportReasonList.
        server.route("GET", "interface/system/Report_reasonList.json", r -> r.shop.list("reportReasons"));

        // LiveService.reportsumbit: a report with pictures (imgList), reason (a reason's id),
        // content, and type with id naming what is reported: 0 a dynamic, 1 a comment, 2 a
        // message on a board, 3 a user.
        server.route("POST", "system/appinterface/reportsumbit", r -> {
            r.requireUser();
            boolean reason = false;
            for (JsonElement e : r.shop.list("reportReasons")) {
                reason |= Shop.num(e.getAsJsonObject(), "id") == r.intField("reason", 0);
            }
            if (!reason) {
                throw new Refusal("请选择举报理由");
            }
            if (empty(r.field("content"))) {
                throw new Refusal("请输入举报描述");
            }
            if (empty(r.field("imgList"))) {
                throw new Refusal("请上传图片");
            }
            int id = r.intField("id", 0);
            String type = String.valueOf(r.field("type"));
            Object target = "0".equals(type) ? r.shop.find("dynamics", id)
                    : "1".equals(type) ? r.shop.find("activeComments", id)
                    : "2".equals(type) ? r.shop.find("boardMessages", id)
                    : "3".equals(type) ? r.server.users.byId(id) : null;
            if (target == null) {
                throw new Refusal("举报对象不存在");
            }
            JsonObject report = new JsonObject();
            report.addProperty("id", r.shop.nextId("reports"));
            report.addProperty("userId", r.userId());
            report.addProperty("type", type);
            report.addProperty("targetId", id);
            report.addProperty("reason", r.intField("reason", 0));
            report.addProperty("content", r.field("content"));
            report.add("imgList", split(r.field("imgList")));
            report.addProperty("createTime", now());
            r.shop.list("reports").add(report);
            r.msg = "举报成功";
            return null;
        });

        // DynamicService.searchUser (List<AnotherBean>): users whose nickname holds content or
        // whose card number is content.
        server.route("POST", "system/appinterface/searchUser", r -> {
            String content = r.field("content");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.server.users.all) {
                JsonObject u = e.getAsJsonObject();
                if (!empty(content) && (String.valueOf(Shop.str(u, "nickname")).contains(content)
                        || content.equals(Shop.str(u, "cardNo")))) {
                    out.add(another(r, u));
                }
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // MyService.personalHomepage (PersonalHomepageBean) of userId, the logged-in user's when
        // empty; isAttention and isBlack are the viewer's follow and block of that user.
        server.route("POST", "system/appinterface/personalHomepage", r -> {
            r.requireUser();
            JsonObject u = empty(r.field("userId")) ? r.user : r.server.users.byId(r.intField("userId", -1));
            if (u == null) {
                throw new Refusal("用户不存在");
            }
            int id = Shop.num(u, "id");
            JsonObject bean = Shop.pick(u, "id", "phone", "nickname", "headicon", "signature", "type", "cover",
                    "invcode", "inviterCode", "cardNo");
            bean.addProperty("messageIsopen", Shop.num(u, "messageIsopen"));
            int attention = 0;
            int fans = 0;
            for (JsonElement e : r.shop.list("follows")) {
                attention += Shop.num(e.getAsJsonObject(), "userId") == id ? 1 : 0;
                fans += Shop.num(e.getAsJsonObject(), "followUserId") == id ? 1 : 0;
            }
            bean.addProperty("attentionSum", attention);
            bean.addProperty("fansSum", fans);
            bean.addProperty("likeNum", likesReceived(r, id).size());
            bean.addProperty("isAttention", follows(r, r.userId(), id) ? 1 : 0);
            bean.addProperty("isBlack", blocks(r, r.userId(), id) ? "1" : "0");
            bean.addProperty("isNewComment", commentsReceived(r, id).size() > Shop.num(u, "seenComments") ? 1 : 0);
            return bean;
        });

        // MyService.addBlackList: type "1" blocks the user, "0" unblocks.
        server.route("POST", "active/appinterface/addBlackList", r -> {
            int other = otherUser(r);
            JsonArray all = r.shop.list("blacklist");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject b = all.get(i).getAsJsonObject();
                if (Shop.num(b, "userId") == r.userId() && Shop.num(b, "blackUserId") == other) {
                    all.remove(i);
                }
            }
            if ("1".equals(r.field("type"))) {
                JsonObject b = new JsonObject();
                b.addProperty("userId", r.userId());
                b.addProperty("blackUserId", other);
                all.add(b);
                r.msg = "已屏蔽";
            } else {
                r.msg = "已取消屏蔽";
            }
            return null;
        });

        // MyService.changeShopCover: the cover picture of the logged-in user's homepage.
        server.route("POST", "goods/appinterface/changeShopCover", r -> {
            if (empty(r.field("content"))) {
                throw new Refusal("请选择封面图片");
            }
            r.requireUser().addProperty("cover", r.field("content"));
            r.msg = "封面已更换";
            return null;
        });

        // MyService.searchMyAllows / DynamicService.searchMyFans (List<AnotherBean>): whom userId
        // follows, who follows userId; eachother is the viewer's relation to each.
        server.route("POST", "system/appinterface/searchMyAllows", r -> followList(r, "userId", "followUserId"));
        server.route("POST", "system/appinterface/searchMyFans", r -> followList(r, "followUserId", "userId"));

        // MyService.findAllLike (List<FindAllLikeBean>): the likes the logged-in user received,
        // newest first; type is the liked dynamic's type, 0 for a liked comment.
        server.route("POST", "active/appinterface/findAllLike", r -> {
            r.requireUser();
            JsonArray out = likesReceived(r, r.userId());
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // MyService.findActive (List<FindActiveBean>): the comments on the logged-in user's
        // dynamics and the replies to the user, newest first; replyId 0 marks a comment. Reading
        // them clears the homepage's new-comment dot.
        server.route("POST", "active/appinterface/findActive", r -> {
            JsonObject user = r.requireUser();
            JsonArray got = commentsReceived(r, r.userId());
            user.addProperty("seenComments", got.size());
            JsonArray out = new JsonArray();
            for (int i = got.size() - 1; i >= 0; i--) {
                JsonObject c = got.get(i).getAsJsonObject();
                JsonObject writer = r.server.users.byId(Shop.num(c, "userId"));
                JsonObject bean = new JsonObject();
                boolean reply = Shop.num(c, "parentId") != 0;
                String prefix = reply ? "reply" : "comment";
                bean.addProperty("replyId", reply ? Shop.num(c, "id") : 0);
                bean.add(prefix + "Time", c.get("createTime"));
                bean.add(prefix + "Content", c.get("content"));
                if (writer != null) {
                    bean.add(prefix + "UserName", writer.get("nickname"));
                    bean.add(prefix + "UserAvatar", writer.get("headicon"));
                }
                out.add(bean);
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // MyService.myPhotoWall (List<PicWallBean>): userId's photo wall; others see only the
        // approved photos (passId 1; 0 waits for review, 2 was refused).
        server.route("POST", "system/appinterface/PhotoWall", r -> {
            int owner = r.intField("userId", r.userId());
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("photoWalls")) {
                JsonObject p = e.getAsJsonObject();
                if (Shop.num(p, "userId") == owner && (owner == r.userId() || Shop.num(p, "passId") == 1)) {
                    JsonObject bean = Shop.pick(p, "photoUrl", "passId");
                    bean.addProperty("id", Shop.str(p, "id"));
                    out.add(bean);
                }
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 5));
        });

        // MyService.addMyPhotoWall: photos (photoUrl, comma-joined) for review, five at most.
        server.route("POST", "system/appinterface/addMyPhotoWall", r -> {
            r.requireUser();
            JsonArray urls = split(r.field("photoUrl"));
            if (urls.size() == 0) {
                throw new Refusal("请选择照片");
            }
            int have = 0;
            for (JsonElement e : r.shop.list("photoWalls")) {
                have += Shop.num(e.getAsJsonObject(), "userId") == r.userId() ? 1 : 0;
            }
            if (have + urls.size() > 5) {
                throw new Refusal("照片墙最多5张照片");
            }
            for (JsonElement url : urls) {
                JsonObject p = new JsonObject();
                p.addProperty("id", r.shop.nextId("photoWalls"));
                p.addProperty("userId", r.userId());
                p.add("photoUrl", url);
                p.addProperty("passId", 0);
                r.shop.list("photoWalls").add(p);
            }
            r.msg = "上传成功，等待审核";
            return null;
        });

        // MyService.deleteMyPhotoWal: the logged-in user's photos of the ids (comma-joined).
        server.route("POST", "system/appinterface/deleteMyPhotoWall", r -> {
            r.requireUser();
            Set<String> ids = new HashSet<>(Arrays.asList(String.valueOf(r.field("ids")).split(",")));
            JsonArray all = r.shop.list("photoWalls");
            int removed = 0;
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject p = all.get(i).getAsJsonObject();
                if (Shop.num(p, "userId") == r.userId() && ids.contains(Shop.str(p, "id"))) {
                    all.remove(i);
                    removed++;
                }
            }
            if (removed == 0) {
                throw new Refusal("照片不存在");
            }
            r.msg = "删除成功";
            return null;
        });

        // CommentsService.messageList (List<MessageBean>): the messages on userId's board,
        // newest first, each with its first replies.
        server.route("POST", "system/appinterface/messageList", r -> {
            int board = r.intField("userId", r.userId());
            JsonArray all = r.shop.list("boardMessages");
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i).getAsJsonObject();
                if (Shop.num(m, "boardUserId") == board && Shop.num(m, "parentId") == 0) {
                    JsonObject bean = messageBean(r, m);
                    JsonArray replies = boardReplies(r, Shop.num(m, "id"));
                    bean.add("usercomment", Shop.page(replies, 1, REPLIES_SHOWN));
                    bean.addProperty("isMore", replies.size() > REPLIES_SHOWN ? 1 : 0);
                    out.add(bean);
                }
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // CommentsService.sumbitmessage: a message on the board of messageid (MessageBean);
        // refused while the board's owner keeps it closed to others.
        server.route("POST", "system/appinterface/sumbitmessage", r -> {
            r.requireUser();
            JsonObject owner = r.server.users.byId(r.intField("messageid", 0));
            if (owner == null) {
                throw new Refusal("用户不存在");
            }
            if (Shop.num(owner, "id") != r.userId() && Shop.num(owner, "messageIsopen") == 1) {
                throw new Refusal("对方已关闭留言");
            }
            if (Shop.num(owner, "id") != r.userId() && blocks(r, Shop.num(owner, "id"), r.userId())) {
                throw new Refusal("对方已将你屏蔽");
            }
            JsonObject m = addMessage(r, Shop.num(owner, "id"), 0, Shop.num(owner, "id"));
            r.msg = "留言成功";
            return messageBean(r, m);
        });

        // CommentsService.sumbitcomment: a reply under board message messageid to user
        // commentuserid (UsercommentBean).
        server.route("POST", "system/appinterface/sumbitcomment", r -> {
            r.requireUser();
            JsonObject parent = r.shop.find("boardMessages", r.intField("messageid", 0));
            if (parent == null || Shop.num(parent, "parentId") != 0) {
                throw new Refusal("留言不存在或已删除");
            }
            int to = r.intField("commentuserid", 0);
            JsonObject m = addMessage(r, Shop.num(parent, "boardUserId"), Shop.num(parent, "id"),
                    to != 0 ? to : Shop.num(parent, "userId"));
            r.msg = "回复成功";
            return usercommentBean(r, m);
        });

        // CommentsService.selectReply (List<UsercommentBean>): the replies to board message
        // parentId, oldest first.
        server.route("POST", "system/appinterface/selectReply", r ->
                Shop.page(boardReplies(r, r.intField("parentId", 0)), r.intField("pageNum", 1), r.intField("pageSize", 20)));

        // CommentsService.messageisopen: "0" opens the logged-in user's board to others, "1"
        // closes it.
        server.route("POST", "system/appinterface/messageisopen", r -> {
            String open = r.field("messageIsopen");
            if (!"0".equals(open) && !"1".equals(open)) {
                throw new Refusal("参数错误");
            }
            r.requireUser().addProperty("messageIsopen", Integer.parseInt(open));
            r.msg = "0".equals(open) ? "留言已开启" : "留言已关闭";
            return null;
        });

        // MyService.addCommentLike: likeType 1 likes a board message or reply, 2 takes it back.
        server.route("POST", "system/appinterface/addCommentLike", r -> {
            r.requireUser();
            if (r.shop.find("boardMessages", r.intField("commentId", 0)) == null) {
                throw new Refusal("留言不存在或已删除");
            }
            toggle(r, "boardLikes", "messageId");
            return null;
        });

        // MyService.deletemessage: the board's owner or the writer deletes a message (with its
        // replies) or a reply.
        server.route("POST", "system/appinterface/deletemessage", r -> {
            r.requireUser();
            JsonObject m = r.shop.find("boardMessages", r.intField("messageid", 0));
            if (m == null) {
                throw new Refusal("留言不存在或已删除");
            }
            if (Shop.num(m, "userId") != r.userId() && Shop.num(m, "boardUserId") != r.userId()) {
                throw new Refusal("只能删除自己的留言");
            }
            JsonArray all = r.shop.list("boardMessages");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (o == m || Shop.num(o, "parentId") == Shop.num(m, "id")) {
                    all.remove(i);
                }
            }
            r.msg = "删除成功";
            return null;
        });

        // MyService.myFriendList (FriendListBean): who invited the logged-in user (inviterMe)
        // and, a page of them, whom the user invited (myfriend).
        server.route("POST", "system/appinterface/myfriend", r -> {
            JsonObject user = r.requireUser();
            JsonArray inviter = new JsonArray();
            JsonArray invited = new JsonArray();
            for (JsonElement e : r.server.users.all) {
                JsonObject u = e.getAsJsonObject();
                JsonObject bean = another(r, u);
                bean.addProperty("id", Shop.str(u, "id"));
                bean.add("cardNo", u.get("cardNo"));
                if (!empty(Shop.str(user, "inviterCode")) && Shop.str(user, "inviterCode").equals(Shop.str(u, "invcode"))) {
                    inviter.add(bean);
                }
                if (!empty(Shop.str(user, "invcode")) && Shop.str(user, "invcode").equals(Shop.str(u, "inviterCode"))) {
                    invited.add(bean);
                }
            }
            JsonObject bean = new JsonObject();
            bean.add("inviterMe", inviter);
            bean.add("myfriend", Shop.page(invited, r.intField("pageNum", 1), r.intField("pageSize", 10)));
            return bean;
        });

        // HomePageService.devLive (List<DevLiveBean>): the live page's banners.
        server.route("GET", "interface/system/adv/dev_live.json", r -> r.shop.list("devLive"));

        // LiveService.getLiveHomeList / getLivePlayList (List<LiveListBean>): the lives on now
        // (isLive 0), the replays (isLive 1).
        server.route("GET", "interface/active/liveList_live.json", r -> lives(r, 0));
        server.route("GET", "interface/active/liveList_notlive.json", r -> lives(r, 1));

        // A live room's page (its "url", {server}live/{id}?nickname=, to which OnlineFragment
        // appends the viewer's nickname): the live's title and who watches.
        server.route("GET", "live/{id}", (XhrServer.RawRoute) (exchange, params) -> {
            JsonObject live = server.shop.find("lives", params.get("id").matches("[0-9]+") ? Integer.parseInt(params.get("id")) : 0);
            String query = exchange.getRequestURI().getQuery();
            String viewer = query == null || !query.matches("(.*&)?nickname=.*") ? "" : query.replaceAll("^(.*&)?nickname=([^&]*).*$", "$2");
            String body = live == null ? "<p>直播不存在</p>" : "<h3>" + Shop.str(live, "title") + "</h3>"
                    + "<p>" + (viewer.isEmpty() ? "欢迎观看" : viewer.replace("<", "&lt;") + " 正在观看") + "</p>";
            ShopOwnerRoutes.html(exchange, live == null ? 404 : 200, body);
        });

        // ProtocolService.liveAgreement / membership (ProtocolBean): the live-host agreement and
        // the live description, the shop's "agreements" entries, html Base64-encoded as the
        // screens decode it.
        for (String key : new String[]{"user_live_ agreement", "live_description_key"}) {
            server.route("GET", "interface/agreement/" + key + ".json", r -> {
                JsonElement stored = r.shop.object("agreements").get(key);
                if (stored == null) {
                    throw new Refusal("协议不存在");
                }
                JsonObject bean = Shop.pick(stored.getAsJsonObject(), "title");
                bean.addProperty("html", Base64.getEncoder().encodeToString(
                        String.valueOf(Shop.str(stored.getAsJsonObject(), "html")).getBytes(StandardCharsets.UTF_8)));
                return bean;
            });
        }

        // LiveService.liveapplication (LiveapplicationBean): the logged-in user's real-name state
        // (1 verified, 0 not yet), contact, the users the user invited and the user's income.
        server.route("POST", "system/appinterface/Liveapplication", r -> {
            JsonObject user = r.requireUser();
            JsonObject bean = Shop.pick(user, "phone", "email");
            bean.addProperty("certification", certified(user) ? 1 : 0);
            int invited = 0;
            for (JsonElement e : r.server.users.all) {
                invited += !empty(Shop.str(user, "invcode"))
                        && Shop.str(user, "invcode").equals(Shop.str(e.getAsJsonObject(), "inviterCode")) ? 1 : 0;
            }
            bean.addProperty("recommendNumber", invited);
            bean.addProperty("income", Shop.dec(user, "money"));
            return bean;
        });

        // LiveService.liveApply: a 超级鑫享家 (type 2) with a verified real name applies, once, to
        // host lives.
        server.route("POST", "active/appinterface/liveApply", r -> {
            JsonObject user = r.requireUser();
            if (Shop.num(user, "type") != 2) {
                throw new Refusal("您还不是超级鑫享家，不可申请直播");
            }
            if (!certified(user)) {
                throw new Refusal("请先完成实名认证");
            }
            for (JsonElement e : r.shop.list("liveApplications")) {
                if (Shop.num(e.getAsJsonObject(), "userId") == r.userId()) {
                    throw new Refusal("您已提交申请，请等待审核");
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("userId", r.userId());
            a.addProperty("createTime", now());
            r.shop.list("liveApplications").add(a);
            r.msg = "申请已提交，请等待审核";
            return null;
        });
    }

    // ---- helpers ----

    /** The dynamic of the id, refused when missing or hidden from the viewer. */
    private static JsonObject dynamic(Request r, String id) {
        JsonObject d = r.shop.find("dynamics", toInt(id));
        if (d == null || !visible(r, d)) {
            throw new Refusal("动态不存在或已删除");
        }
        return d;
    }

    /** The logged-in user's own dynamic of the id. */
    private static JsonObject own(Request r, String id) {
        r.requireUser();
        JsonObject d = r.shop.find("dynamics", toInt(id));
        if (d == null) {
            throw new Refusal("动态不存在或已删除");
        }
        if (Shop.num(d, "userId") != r.userId()) {
            throw new Refusal("只能操作自己的动态");
        }
        return d;
    }

    private static boolean visible(Request r, JsonObject d) {
        int state = d.has("state") ? Shop.num(d, "state") : 1;
        int author = Shop.num(d, "userId");
        return state == 1 || author == r.userId() || state == 2 && follows(r, r.userId(), author);
    }

    /** The user of the "userId" field, after checking the login; refused when unknown. */
    private static int otherUser(Request r) {
        r.requireUser();
        JsonObject other = r.server.users.byId(r.intField("userId", -1));
        if (other == null) {
            throw new Refusal("用户不存在");
        }
        return Shop.num(other, "id");
    }

    private static boolean follows(Request r, int user, int other) {
        for (JsonElement e : r.shop.list("follows")) {
            if (Shop.num(e.getAsJsonObject(), "userId") == user && Shop.num(e.getAsJsonObject(), "followUserId") == other) {
                return true;
            }
        }
        return false;
    }

    private static boolean blocks(Request r, int user, int other) {
        for (JsonElement e : r.shop.list("blacklist")) {
            if (Shop.num(e.getAsJsonObject(), "userId") == user && Shop.num(e.getAsJsonObject(), "blackUserId") == other) {
                return true;
            }
        }
        return false;
    }

    /** How viewer and other follow each other: 0 neither, 1 other follows viewer, 2 viewer follows other, 3 both. */
    private static int relation(Request r, int viewer, int other) {
        return (follows(r, other, viewer) ? 1 : 0) + (follows(r, viewer, other) ? 2 : 0);
    }

    /** AnotherBean of a user as the logged-in viewer sees it. */
    private static JsonObject another(Request r, JsonObject u) {
        JsonObject bean = Shop.pick(u, "id", "nickname", "headicon");
        bean.addProperty("eachother", relation(r, r.userId(), Shop.num(u, "id")));
        return bean;
    }

    /** The users userId's follows name in the field "to", for follows whose "from" is userId. */
    private static Object followList(Request r, String from, String to) {
        r.requireUser();
        int user = r.intField("userId", r.userId());
        JsonArray out = new JsonArray();
        for (JsonElement e : r.shop.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject u = Shop.num(f, from) == user ? r.server.users.byId(Shop.num(f, to)) : null;
            if (u != null) {
                out.add(another(r, u));
            }
        }
        return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
    }

    private static Set<Integer> likers(Request r, int activeId) {
        Set<Integer> out = new HashSet<>();
        for (JsonElement e : r.shop.list("likes")) {
            if (Shop.num(e.getAsJsonObject(), "activeId") == activeId) {
                out.add(Shop.num(e.getAsJsonObject(), "userId"));
            }
        }
        return out;
    }

    /** FindAllLikeBean of the likes on user's dynamics and comments, newest first. */
    private static JsonArray likesReceived(Request r, int user) {
        JsonArray out = new JsonArray();
        JsonArray likes = r.shop.list("likes");
        for (int i = likes.size() - 1; i >= 0; i--) {
            JsonObject like = likes.get(i).getAsJsonObject();
            JsonObject d = r.shop.find("dynamics", Shop.num(like, "activeId"));
            if (d != null && Shop.num(d, "userId") == user) {
                out.add(likeBean(r, like, Shop.num(d, "type")));
            }
        }
        JsonArray commentLikes = r.shop.list("commentLikes");
        for (int i = commentLikes.size() - 1; i >= 0; i--) {
            JsonObject like = commentLikes.get(i).getAsJsonObject();
            JsonObject c = r.shop.find("activeComments", Shop.num(like, "commentId"));
            if (c != null && Shop.num(c, "userId") == user) {
                out.add(likeBean(r, like, 0));
            }
        }
        return out;
    }

    private static JsonObject likeBean(Request r, JsonObject like, int type) {
        JsonObject liker = r.server.users.byId(Shop.num(like, "userId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("type", type);
        bean.addProperty("userId", Shop.str(like, "userId"));
        bean.add("createTime", like.get("createTime"));
        if (liker != null) {
            bean.add("usernickname", liker.get("nickname"));
            bean.add("userheadicon", liker.get("headicon"));
        }
        return bean;
    }

    /** Others' comments on user's dynamics and replies to user, oldest first. */
    private static JsonArray commentsReceived(Request r, int user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.shop.list("activeComments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject d = r.shop.find("dynamics", Shop.num(c, "activeId"));
            boolean onMine = Shop.num(c, "parentId") == 0 && d != null && Shop.num(d, "userId") == user;
            boolean toMe = Shop.num(c, "parentId") != 0 && Shop.num(c, "toUserId") == user;
            if (Shop.num(c, "userId") != user && (onMine || toMe)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Stores the comment field as a comment (parentId 0) or reply on the dynamic. */
    private static JsonObject addComment(Request r, int activeId, int parentId, int toUserId) {
        if (empty(r.field("comment")) || r.field("comment").trim().isEmpty()) {
            throw new Refusal("评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", r.shop.nextId("activeComments"));
        c.addProperty("activeId", activeId);
        c.addProperty("parentId", parentId);
        c.addProperty("userId", r.userId());
        c.addProperty("toUserId", toUserId);
        c.addProperty("content", r.field("comment"));
        c.addProperty("createTime", now());
        r.shop.list("activeComments").add(c);
        return c;
    }

    /** DynamicMessageBean of a comment; islike 0 when the viewer likes it, 1 when not. */
    private static JsonObject commentBean(Request r, JsonObject c) {
        JsonObject writer = r.server.users.byId(Shop.num(c, "userId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("cid", Shop.num(c, "id"));
        bean.addProperty("activeId", Shop.num(c, "activeId"));
        bean.addProperty("commentUserId", Shop.num(c, "userId"));
        bean.add("commentContent", c.get("content"));
        bean.add("commentTime", c.get("createTime"));
        if (writer != null) {
            bean.add("commentUserName", writer.get("nickname"));
            bean.add("commentUserAvatar", writer.get("headicon"));
        }
        likes(r, bean, "commentLikes", "commentId", Shop.num(c, "id"));
        bean.add("replyList", new JsonArray());
        return bean;
    }

    /** ReplyListBean of a reply: replyUser wrote it, commentUser is the user replied to. */
    private static JsonObject replyBean(Request r, JsonObject c) {
        JsonObject writer = r.server.users.byId(Shop.num(c, "userId"));
        JsonObject to = r.server.users.byId(Shop.num(c, "toUserId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("cid", Shop.num(c, "id"));
        bean.addProperty("activeId", Shop.num(c, "activeId"));
        bean.addProperty("replyUserId", Shop.num(c, "userId"));
        bean.addProperty("commentUserId", Shop.num(c, "toUserId"));
        bean.add("replyContent", c.get("content"));
        bean.add("replyTime", c.get("createTime"));
        if (writer != null) {
            bean.add("replyUserName", writer.get("nickname"));
            bean.add("replyUserAvatar", writer.get("headicon"));
        }
        if (to != null) {
            bean.add("commentUserName", to.get("nickname"));
            bean.add("commentUserAvatar", to.get("headicon"));
        }
        likes(r, bean, "commentLikes", "commentId", Shop.num(c, "id"));
        return bean;
    }

    private static JsonArray replies(Request r, int commentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.shop.list("activeComments")) {
            if (commentId != 0 && Shop.num(e.getAsJsonObject(), "parentId") == commentId) {
                out.add(replyBean(r, e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** Sets likenum and islike (0 when the viewer likes it, 1 when not) from the named likes. */
    private static void likes(Request r, JsonObject bean, String list, String key, int id) {
        int count = 0;
        boolean mine = false;
        for (JsonElement e : r.shop.list(list)) {
            if (Shop.num(e.getAsJsonObject(), key) == id) {
                count++;
                mine |= Shop.num(e.getAsJsonObject(), "userId") == r.userId();
            }
        }
        bean.addProperty("likenum", count);
        bean.addProperty("islike", mine ? 0 : 1);
    }

    /** likeType 1 adds the user's like of the commentId field to the list, 2 removes it. */
    private static void toggle(Request r, String list, String key) {
        int id = r.intField("commentId", 0);
        JsonArray all = r.shop.list(list);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject like = all.get(i).getAsJsonObject();
            if (Shop.num(like, key) == id && Shop.num(like, "userId") == r.userId()) {
                all.remove(i);
            }
        }
        if ("1".equals(r.field("likeType"))) {
            JsonObject like = new JsonObject();
            like.addProperty(key, id);
            like.addProperty("userId", r.userId());
            like.addProperty("createTime", now());
            all.add(like);
            r.msg = "点赞成功";
        } else if ("2".equals(r.field("likeType"))) {
            r.msg = "已取消点赞";
        } else {
            throw new Refusal("参数错误");
        }
    }

    /** Stores the comment field as a message (parentId 0) or reply on board's board. */
    private static JsonObject addMessage(Request r, int board, int parentId, int toUserId) {
        if (empty(r.field("comment")) || r.field("comment").trim().isEmpty()) {
            throw new Refusal("留言内容不能为空");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", r.shop.nextId("boardMessages"));
        m.addProperty("boardUserId", board);
        m.addProperty("parentId", parentId);
        m.addProperty("userId", r.userId());
        m.addProperty("toUserId", toUserId);
        m.addProperty("content", r.field("comment"));
        m.addProperty("createTime", now());
        r.shop.list("boardMessages").add(m);
        return m;
    }

    /** MessageBean of a board message. */
    private static JsonObject messageBean(Request r, JsonObject m) {
        JsonObject writer = r.server.users.byId(Shop.num(m, "userId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Shop.num(m, "id"));
        bean.addProperty("userId", Shop.num(m, "boardUserId"));
        bean.addProperty("commentUserId", Shop.num(m, "userId"));
        bean.add("commentContent", m.get("content"));
        bean.add("commentTime", m.get("createTime"));
        if (writer != null) {
            bean.add("commentUserName", writer.get("nickname"));
            bean.add("commentUserAvatar", writer.get("headicon"));
        }
        likes(r, bean, "boardLikes", "messageId", Shop.num(m, "id"));
        bean.add("usercomment", new JsonArray());
        return bean;
    }

    /** UsercommentBean of a board reply: replyUser wrote it, commentUser is the user replied to. */
    private static JsonObject usercommentBean(Request r, JsonObject m) {
        JsonObject writer = r.server.users.byId(Shop.num(m, "userId"));
        JsonObject to = r.server.users.byId(Shop.num(m, "toUserId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Shop.num(m, "id"));
        bean.addProperty("parentId", Shop.num(m, "parentId"));
        bean.addProperty("userId", Shop.num(m, "boardUserId"));
        bean.addProperty("replyUserId", Shop.num(m, "userId"));
        bean.addProperty("commentUserId", Shop.num(m, "toUserId"));
        bean.add("replyContent", m.get("content"));
        bean.add("replyTime", m.get("createTime"));
        if (writer != null) {
            bean.add("replyUserName", writer.get("nickname"));
            bean.add("replyUserAvatar", writer.get("headicon"));
        }
        if (to != null) {
            bean.add("commentUserName", to.get("nickname"));
        }
        likes(r, bean, "boardLikes", "messageId", Shop.num(m, "id"));
        return bean;
    }

    private static JsonArray boardReplies(Request r, int parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.shop.list("boardMessages")) {
            if (parentId != 0 && Shop.num(e.getAsJsonObject(), "parentId") == parentId) {
                out.add(usercommentBean(r, e.getAsJsonObject()));
            }
        }
        return out;
    }

    private static JsonObject topic(Request r, String name) {
        for (JsonElement e : r.shop.list("activeTopics")) {
            if (name.equals(Shop.str(e.getAsJsonObject(), "topic"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray lives(Request r, int isLive) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.shop.list("lives")) {
            if (Shop.num(e.getAsJsonObject(), "isLive") == isLive) {
                out.add(Shop.pick(e.getAsJsonObject(), "title", "cover", "video", "url", "likenum", "isLive",
                        "filetype", "labelsList"));
            }
        }
        return out;
    }

    private static boolean certified(JsonObject user) {
        return user.has("certified") && user.get("certified").getAsBoolean();
    }

    /** The comma-joined parts of s that are not empty. */
    private static JsonArray split(String s) {
        JsonArray out = new JsonArray();
        for (String part : s == null ? new String[0] : s.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    private static int toInt(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
