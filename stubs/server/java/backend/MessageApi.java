// Stands in for the app's backend (a host): the message and help-article endpoints of the backend replacement server.
package backend;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * The user's messages (table "messages": msgId, userId, title, content, sendTime; written by the
 * other areas through {@link Store#addMessage}) and the help articles (table "articles" from the
 * seed: articleId number, classId, title, remark, content, createTime, hits number).
 */
final class MessageApi {
    private MessageApi() {
    }

    static void register(BackendServer server) {
        server.get("/msg/getMsgList", MessageApi::getMsgList);
        server.get("/article/getArticleList", MessageApi::getArticleList);
        server.get("/article/getArticleDetail", MessageApi::getArticleDetail);
        server.post("/article/setArticleHits", MessageApi::setArticleHits);
    }

    /**
     * GET pageNumber, pageSize: the token's user's messages, newest first; "暂无消息" when there
     * are none, "暂无数据" past the last page.
     */
    static Response getMsgList(Request req) throws Exception {
        List<JsonObject> rows = req.store.find("messages", "userId", Store.str(req.user(), "userId"));
        if (rows.isEmpty()) {
            // The list screen shows its empty view when its first page fails.
            return Response.error("暂无消息");
        }
        Collections.reverse(rows);
        return Response.okEncrypted(req.page(rows));
    }

    /** GET classId, pageNumber, pageSize: the articles of the class; "暂无文章" when there are none. */
    static Response getArticleList(Request req) throws Exception {
        List<JsonObject> rows = req.store.find("articles", "classId", req.require("classId"));
        if (rows.isEmpty()) {
            return Response.error("暂无文章");
        }
        return Response.okEncrypted(req.page(rows));
    }

    /** GET articleId: the article. */
    static Response getArticleDetail(Request req) throws Exception {
        return Response.okEncrypted(article(req));
    }

    /** POST articleId: counts one more hit on the article. */
    static Response setArticleHits(Request req) throws Exception {
        JsonObject article = article(req);
        article.addProperty("hits", article.get("hits").getAsInt() + 1);
        return Response.ok(null);
    }

    private static JsonObject article(Request req) throws ApiException {
        JsonObject article = req.store.first("articles", "articleId", req.require("articleId"));
        if (article == null) {
            throw new ApiException("文章不存在");
        }
        return article;
    }
}
