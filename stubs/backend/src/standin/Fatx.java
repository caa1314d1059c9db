// Stand-in for the app's servers (see stubs/backend/start.sh): the upload page's publishing
// (bookstore/fatx UploadUtil), whose address no file of the app names; the stand-in serves it at
// fatx/upload. A post of a known user with text and at least one picture is kept; the others are
// refused.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Fatx {
    private final Store store;
    private final List<Map<String, Object>> posts = new ArrayList<>();

    Fatx(Store store) {
        this.store = store;
    }

    /** fatx/upload, multipart (user_id, content, photo1.. pictures): keeps the post; answers its number. */
    Map<String, Object> upload(Map<String, String> p) {
        synchronized (store) {
            if (!store.users.containsKey(p.getOrDefault("user_id", ""))) return Store.fail(404, "用户不存在");
        }
        int photos = 0;
        while (p.containsKey("photo" + (photos + 1) + ".raw")) photos++;
        if (photos == 0) return Store.fail(401, "请添加图片");
        synchronized (this) {
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("user_id", p.get("user_id"));
            post.put("content", p.getOrDefault("content", ""));
            post.put("photos", photos);
            posts.add(post);
            Map<String, Object> r = Store.ok(Store.data(posts.size()));
            r.put("msg", "发布成功");
            return r;
        }
    }
}
