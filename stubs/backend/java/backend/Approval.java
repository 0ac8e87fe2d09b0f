// Part of the replacement of the app's backend, which can't be had here: the check -> verify ->
// approve workflow of requisitions, POs and invoices, and the list filters that go with it.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.now;
import static backend.BackendServer.require;

import backend.BackendServer.Req;

final class Approval {

    private static final String[] LEVELS = {"checked", "verify", "approve"};
    private static final String[] DONE = {"is_checked", "is_verify", "is_approve"};
    private static final String[] BY = {"checked_by", "verify_by", "approved_by"};
    private static final String[] AT = {"checked_at", "verify_at", "approved_at"};

    private Approval() {
    }

    static void start(Rec rec) {
        for (int k = 0; k < 3; k++) rec.with(DONE[k], 0, BY[k], 0, AT[k], "");
        rec.put("remark", "");
    }

    /** status_name: 0 pending, 4 checked, 5 verified, 1 approved, 2 rejected, 3 closed. */
    static int status(Rec rec) {
        if (rec.i("is_close") == 1) return 3;
        if (rec.i("is_approve") == 2) return 2;
        if (rec.i("is_approve") == 1) return 1;
        return rec.i("is_verify") == 1 ? 5 : rec.i("is_checked") == 1 ? 4 : 0;
    }

    /** The level now awaited (0 check, 1 verify, 2 approve), -1 once approved or rejected. */
    private static int awaited(Rec rec) {
        if (rec.i("is_approve") != 0) return -1;
        return rec.i("is_checked") == 0 ? 0 : rec.i("is_verify") == 0 ? 1 : 2;
    }

    /** The approval fields of a record, with the flags of the level the caller may act on (mayAct: has the right). */
    static Rec fields(Store st, Rec rec, boolean mayAct) {
        Rec out = new Rec();
        int awaited = mayAct ? awaited(rec) : -1;
        for (int k = 0; k < 3; k++)
            out.with(DONE[k], rec.i(DONE[k]), BY[k], rec.i(BY[k]), AT[k], rec.s(AT[k]), LEVELS[k] + "_flag", awaited == k ? 1 : 0);
        return out.with("checked_by_name", SessionApi.userName(st, rec.i("checked_by")),
                "verify_by_name", SessionApi.userName(st, rec.i("verify_by")),
                "approve_by_name", SessionApi.userName(st, rec.i("approved_by")),
                "approved_by_name", SessionApi.userName(st, rec.i("approved_by")),
                "create_by_name", creator(st, rec), "remark", rec.s("remark"), "status_name", status(rec));
    }

    static String creator(Store st, Rec rec) {
        if (rec.i("created_by_type") == 2) {
            Rec v = st.find("vendors", rec.i("created_by"));
            return v == null ? "" : v.s("name");
        }
        return SessionApi.userName(st, rec.i("created_by"));
    }

    /** Applies an approve request (status 1 accept / 2 reject at the level whose *_flag is "1"); answers the message. */
    static String act(Store st, Rec rec, Req r, String what) {
        require(r, "status");
        int level = r.i("checked_flag") == 1 ? 0 : r.i("verify_flag") == 1 ? 1 : r.i("approve_flag") == 1 ? 2 : -1;
        int status = r.i("status"), awaited = awaited(rec);
        if (status != 1 && status != 2) throw fail("422", "The status must be 1 or 2.");
        if (level < 0) throw fail("422", "Say which approval level is acted on.");
        if (awaited < 0) throw fail("422", "This " + what.toLowerCase() + " has already been "
                + (rec.i("is_approve") == 1 ? "approved." : "rejected."));
        if (level != awaited) throw fail("422", "This " + what.toLowerCase() + " is awaiting "
                + new String[]{"checking", "verification", "approval"}[awaited] + ".");
        if (status == 2) require(r, "remark");
        rec.with(DONE[level], status, BY[level], r.user.i("id"), AT[level], now(), "updated_at", now());
        if (status == 2) rec.with("is_approve", 2, "approved_by", r.user.i("id")); // lists show approved_by_name as "Rejected by"
        if (r.has("remark")) rec.put("remark", r.s("remark"));
        return what + (status == 2 ? " rejected." : new String[]{" checked.", " verified.", " approved."}[level]);
    }

    /** The list filters: is_approval (status_name, -1 all), cost_type (-1 all), and the date range on the stage's date. */
    static boolean filter(Req r, Rec rec) {
        if (r.has("is_approval") && r.i("is_approval") != -1 && status(rec) != r.i("is_approval")) return false;
        if (r.has("cost_type") && r.i("cost_type") != -1 && rec.i("cost_type") != r.i("cost_type")) return false;
        return BackendServer.inDates(r, rec.s(r.i("stage_name") == 2 ? "approved_at" : "created_at"));
    }
}
