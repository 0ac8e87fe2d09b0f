// Part of the replacement of the app's backend, which can't be had here: the notification lists of
// both sides (api.md 2.13); notifications are recorded by the other areas through Store.notify.
package backend;

import static backend.BackendServer.ok;

import backend.BackendServer.Access;
import backend.BackendServer.Req;

import java.util.List;

final class NotificationApi {

    private NotificationApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store();
        s.route("api/company/notification/list", Access.COMPANY, r -> list(st, r, false, r.user.i("id")));
        s.route("api/vendor/notification/list", Access.VENDOR, r -> list(st, r, true, r.vendor.i("id")));
    }

    /** The caller's notifications, newest first; listing them marks them read. */
    private static BackendServer.Reply list(Store st, Req r, boolean vendor, int id) {
        List<Rec> rows = BackendServer.select(st.table("notifications"), n -> n.b("to_vendor") == vendor
                && n.i("notification_to") == id && BackendServer.keyword(r, n, "title", "message", "notification_sender_name")
                && BackendServer.inDates(r, n.s("created_date")));
        Rec page = BackendServer.page(r, rows);
        for (Rec n : rows) n.put("read", true);
        return ok("Notifications.", page);
    }

    /** How many notifications the user (vendor false) or vendor has not listed yet. */
    static int unread(Store st, boolean vendor, int id) {
        int count = 0;
        for (Rec n : st.table("notifications"))
            if (n.b("to_vendor") == vendor && n.i("notification_to") == id && !n.b("read")) count++;
        return count;
    }
}
