/*
 * Backend stand-in routes for community feeds, pandemic information, articles and promos, plus the
 * announcement detail (the announcements themselves are the home area's). Posts, comments,
 * likes and reports are kept in the "feeds" seed area and change with each call.
 */
package co.ixnotor.stub.backend;

import static co.ixnotor.stub.backend.BackendState.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Registers handlers on the given backend that read and change lists in its shared BackendState,
 * mostly the "feeds" area, plus the announcements of the "home" area. Every handler calls r.user()
 * before it touches that state, and the checks written in the handlers reject a request by
 * throwing BackendStub.Fail. Posts and comments are not sent as stored: post and comment build new
 * objects that carry the like and comment counts as strings, an is_liked flag for the caller and a
 * relative caption worked out from created_at. The promo list keeps only four fields, the article
 * list drops content from deep copies, and the announcement detail is a deep copy that gets an
 * empty media array when it has none. The feed is sorted newest first by created_at, with ties
 * going to the higher post_id, and is cut into pages of PER_PAGE posts. A post's comments come
 * back in one page, oldest first.
 */
final class FeedRoutes {
    /** Posts per feed page. */
    static final int PER_PAGE = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private FeedRoutes() {
    }

    static void register(BackendStub backend) {
        BackendState state = backend.state;

        // ---- Community feed ----
        backend.route("GET", "api/feeds", r -> {
            String me = userId(r.user());
            String filter = r.param("filter_by") == null ? "" : r.param("filter_by");
            if (!filter.isEmpty() && !filter.equals("all post") && !filter.equals("me")) {
                throw new BackendStub.Fail("The selected filter by is invalid.");
            }
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement element : state.list("feeds", "posts")) {
                JsonObject post = element.getAsJsonObject();
                if (!filter.equals("me") || me.equals(text(post, "user_id"))) {
                    posts.add(post);
                }
            }
            posts.sort(Comparator.comparing((JsonObject p) -> text(p, "created_at"))
                    .thenComparing(p -> Integer.parseInt(text(p, "post_id"))).reversed());
            int page = r.param("page") == null ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
            int lastPage = Math.max(1, (posts.size() + PER_PAGE - 1) / PER_PAGE);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PER_PAGE; i < Math.min(posts.size(), page * PER_PAGE); i++) {
                data.add(post(state, posts.get(i), me, true));
            }
            JsonObject paged = new JsonObject();
            paged.addProperty("current_page", page);
            paged.addProperty("last_page", lastPage);
            paged.addProperty("total", posts.size());
            paged.add("data", data);
            return BackendStub.ok("Feeds", paged);
        });
        backend.route("GET", "api/feeds/{id}", r -> {
            String me = userId(r.user());
            return BackendStub.ok("Feed detail", post(state, findPost(state, r.param("id")), me, false));
        });
        backend.route("POST", "api/feeds", r -> {
            JsonObject account = r.user();
            String tenantId = r.required("tenant_id");
            String status = r.required("status");
            JsonObject post = new JsonObject();
            post.addProperty("post_id", String.valueOf(state.nextId()));
            post.addProperty("user_id", userId(account));
            post.addProperty("user_name", text(account, "full_name"));
            post.addProperty("tenant_id", tenantId);
            post.addProperty("source", "user");
            post.add("brand_name", JsonNull.INSTANCE);
            post.addProperty("status", status);
            post.addProperty("status_image", uploadedImage(r, ""));
            post.add("status_image_url", JsonNull.INSTANCE);
            post.addProperty("created_at", LocalDateTime.now().format(TIME));
            post.add("likes", new JsonArray());
            state.list("feeds", "posts").add(post);
            return BackendStub.ok("Your post has been published.", null);
        });
        backend.route("POST", "api/feeds/{id}/edit", r -> {
            JsonObject post = ownPost(state, r, "edit");
            post.addProperty("status", r.required("status"));
            // An empty photo part keeps the photo the post has.
            post.addProperty("status_image", uploadedImage(r, text(post, "status_image")));
            return BackendStub.ok("Your post has been updated.", null);
        });
        backend.route("DELETE", "api/feeds/{id}", r -> {
            JsonObject post = ownPost(state, r, "delete");
            state.list("feeds", "posts").remove(post);
            JsonArray comments = state.list("feeds", "comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (text(comments.get(i).getAsJsonObject(), "post_id").equals(text(post, "post_id"))) {
                    comments.remove(i);
                }
            }
            return BackendStub.ok("Your post has been deleted.", null);
        });
        backend.route("POST", "api/feeds/{id}/like", r -> {
            String me = userId(r.user());
            boolean liked = toggle(findPost(state, r.param("id")).getAsJsonArray("likes"), me);
            return BackendStub.ok(liked ? "Post liked." : "Post unliked.", null);
        });
        backend.route("GET", "api/feeds/{id}/comments", r -> {
            String me = userId(r.user());
            String postId = text(findPost(state, r.param("id")), "post_id");
            // The app always asks for page 100 and means every comment: all are answered, oldest first.
            JsonArray data = new JsonArray();
            for (JsonObject comment : comments(state, postId)) {
                data.add(comment(comment, me));
            }
            JsonObject paged = new JsonObject();
            paged.addProperty("current_page", 1);
            paged.addProperty("last_page", 1);
            paged.add("data", data);
            return BackendStub.ok("Comments", paged);
        });
        backend.route("POST", "api/feeds/{id}/comments", r -> {
            JsonObject account = r.user();
            String postId = text(findPost(state, r.param("id")), "post_id");
            JsonObject comment = new JsonObject();
            comment.addProperty("comment_id", String.valueOf(state.nextId()));
            comment.addProperty("post_id", postId);
            comment.addProperty("user_id", userId(account));
            comment.addProperty("user_name", text(account, "full_name"));
            comment.addProperty("user_comment", r.required("comment"));
            comment.addProperty("created_at", LocalDateTime.now().format(TIME));
            comment.add("likes", new JsonArray());
            state.list("feeds", "comments").add(comment);
            return BackendStub.ok("Your comment has been posted.", null);
        });
        backend.route("POST", "api/comments/{id}/like", r -> {
            String me = userId(r.user());
            JsonObject comment = BackendState.require(state.list("feeds", "comments"), "comment_id", r.param("id"),
                    "Comment not found.");
            boolean liked = toggle(comment.getAsJsonArray("likes"), me);
            return BackendStub.ok(liked ? "Comment liked." : "Comment unliked.", null);
        });
        backend.route("GET", "api/feed-report-categories", r -> {
            r.user();
            return BackendStub.ok("Report categories", state.list("feeds", "report_categories"));
        });
        backend.route("POST", "api/feeds/{id}/report", r -> {
            String me = userId(r.user());
            String postId = text(findPost(state, r.param("id")), "post_id");
            String categoryId = r.required("report_category_id");
            BackendState.require(state.list("feeds", "report_categories"), "id", categoryId,
                    "The selected report category is invalid.");
            JsonObject report = new JsonObject();
            report.addProperty("id", String.valueOf(state.nextId()));
            report.addProperty("post_id", postId);
            report.addProperty("user_id", me);
            report.addProperty("report_category_id", categoryId);
            report.addProperty("created_at", LocalDateTime.now().format(TIME));
            state.list("feeds", "reports").add(report);
            return BackendStub.ok("Thank you, the post has been reported.", null);
        });

        // ---- Pandemic information ----
        backend.route("GET", "api/pandemic/articles", r -> {
            r.user();
            JsonArray data = new JsonArray();
            for (JsonElement element : state.list("feeds", "articles")) {
                JsonObject article = element.getAsJsonObject().deepCopy();
                article.remove("content");
                data.add(article);
            }
            return BackendStub.ok("Articles", data);
        });
        backend.route("GET", "api/pandemic/articles/{id}", r -> {
            r.user();
            // A removed article answers with no data; the app says it has been deleted.
            JsonObject article = BackendState.find(state.list("feeds", "articles"), "id", r.param("id"));
            return article == null ? BackendStub.ok("Article not found.", null) : BackendStub.ok("Article", article);
        });
        backend.route("GET", "api/pandemic/infos", r -> listOf(state, r, "infos", "Pandemic information"));
        backend.route("GET", "api/pandemic/websites", r -> listOf(state, r, "websites", "Pandemic websites"));
        backend.route("GET", "api/pandemic/donations", r -> listOf(state, r, "donations", "Donations"));
        backend.route("GET", "api/pandemic/contacts", r -> listOf(state, r, "contacts", "Emergency contacts"));
        backend.route("GET", "api/pandemic/hospitals", r -> listOf(state, r, "hospitals", "Referral hospitals"));

        // ---- Announcement detail (the announcements are the home area's) ----
        backend.route("GET", "api/announcements/{id}", r -> {
            r.user();
            JsonObject announcement = BackendState.require(state.list("home", "announcements"), "id", r.param("id"),
                    "Announcement not found.").deepCopy();
            if (!announcement.has("media")) {
                announcement.add("media", new JsonArray());
            }
            return BackendStub.ok("Announcement detail", announcement);
        });

        // ---- Promos ----
        backend.route("GET", "api/promos", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (JsonElement element : state.list("feeds", "promos")) {
                JsonObject promo = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "ads_name", "ads_detail", "image"}) {
                    row.add(key, promo.get(key));
                }
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("ads", list);
            return BackendStub.ok("Promos", data);
        });
        backend.route("GET", "api/promos/{id}", r -> {
            r.user();
            return BackendStub.ok("Promo detail", BackendState.require(state.list("feeds", "promos"), "id",
                    r.param("id"), "Promo not found."));
        });
    }

    private static JsonObject listOf(BackendState state, Request r, String key, String message) {
        r.user();
        return BackendStub.ok(message, state.list("feeds", key));
    }

    /** A post as the app reads it; the feed list also carries the latest comment. */
    private static JsonObject post(BackendState state, JsonObject stored, String me, boolean withLatestComment) {
        JsonObject post = new JsonObject();
        for (String key : new String[]{"post_id", "user_id", "source", "brand_name", "status", "status_image",
                "status_image_url"}) {
            post.add(key, stored.get(key));
        }
        JsonObject user = new JsonObject();
        user.add("full_name", stored.get("user_name"));
        post.add("user", user);
        JsonArray likes = stored.getAsJsonArray("likes");
        List<JsonObject> comments = comments(state, text(stored, "post_id"));
        post.addProperty("like_count", String.valueOf(likes.size()));
        post.addProperty("comment_count", String.valueOf(comments.size()));
        post.addProperty("created_at_caption", caption(text(stored, "created_at")));
        post.addProperty("is_liked", likes.contains(new JsonPrimitive(me)));
        if (withLatestComment) {
            post.add("post_comment", comments.isEmpty() ? JsonNull.INSTANCE : comment(comments.get(comments.size() - 1), me));
        }
        return post;
    }

    private static JsonObject comment(JsonObject stored, String me) {
        JsonObject comment = new JsonObject();
        for (String key : new String[]{"comment_id", "user_name", "user_comment"}) {
            comment.add(key, stored.get(key));
        }
        JsonArray likes = stored.getAsJsonArray("likes");
        comment.addProperty("created_at_caption", caption(text(stored, "created_at")));
        comment.addProperty("like_count", String.valueOf(likes.size()));
        comment.addProperty("is_liked", likes.contains(new JsonPrimitive(me)));
        return comment;
    }

    /** The comments of a post, oldest first. */
    private static List<JsonObject> comments(BackendState state, String postId) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement element : state.list("feeds", "comments")) {
            if (text(element.getAsJsonObject(), "post_id").equals(postId)) {
                comments.add(element.getAsJsonObject());
            }
        }
        comments.sort(Comparator.comparing(c -> text(c, "created_at")));
        return comments;
    }

    private static JsonObject findPost(BackendState state, String id) {
        return BackendState.require(state.list("feeds", "posts"), "post_id", id, "Post not found.");
    }

    private static JsonObject ownPost(BackendState state, Request r, String action) {
        String me = userId(r.user());
        JsonObject post = findPost(state, r.param("id"));
        if (!me.equals(text(post, "user_id"))) {
            throw new BackendStub.Fail("You can only " + action + " your own post.");
        }
        return post;
    }

    /** The stored path of an uploaded status_image, or the given one when no file was sent. */
    private static String uploadedImage(Request r, String otherwise) {
        Request.Upload upload = r.files.get("status_image");
        if (upload == null || upload.fileName.isEmpty() || upload.bytes.length == 0) {
            return otherwise;
        }
        return r.keep("feeds/" + upload.fileName, upload);
    }

    /** Adds the user to the likes, or takes them out; true when it is now liked. */
    private static boolean toggle(JsonArray likes, String userId) {
        JsonPrimitive user = new JsonPrimitive(userId);
        if (likes.remove(user)) {
            return false;
        }
        likes.add(user);
        return true;
    }

    private static String userId(JsonObject account) {
        return text(account, account.has("user_id") ? "user_id" : "id");
    }


    /** "Just now", "5 minutes ago", "3 hours ago", "2 days ago", or the date after a week. */
    private static String caption(String createdAt) {
        LocalDateTime time = LocalDateTime.parse(createdAt, TIME);
        long minutes = Duration.between(time, LocalDateTime.now()).toMinutes();
        if (minutes < 1) {
            return "Just now";
        }
        if (minutes >= 7 * 1440) {
            return time.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
        }
        long amount = minutes < 60 ? minutes : minutes < 1440 ? minutes / 60 : minutes / 1440;
        String unit = minutes < 60 ? "minute" : minutes < 1440 ? "hour" : "day";
        return amount + " " + unit + (amount == 1 ? "" : "s") + " ago";
    }
}
