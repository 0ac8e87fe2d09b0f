// Part of the replacement of the app's backend, which can't be had here: the item catalogue of the
// company and the items vendors add, with their approval (api.md 2.7).
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.now;
import static backend.BackendServer.ok;
import static backend.BackendServer.require;

import backend.BackendServer.Access;
import backend.BackendServer.Req;

import java.util.List;

final class ItemApi {

    private ItemApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store();
        s.route("api/company/item/list", Access.COMPANY, r -> {
            Rec page = list(st, r, r.user.i("company_id"), 0);
            return ok("Items.", page.with("isDetail", true, "isAdd", VendorApi.right(r.user, "AddItem"),
                    "isApprove", VendorApi.right(r.user, "ItemApproval"), "isDelete", false));
        });
        s.route("api/vendor/item/list", Access.VENDOR, r ->
                ok("Items.", list(st, r, r.vendor.i("company_id"), r.vendor.i("id")).with("isAdd", true)));
        s.route("api/company/item/store", Access.COMPANY, r -> store(st, r, r.user.i("company_id"), 0, r.user.i("id")));
        s.route("api/vendor/item/store", Access.VENDOR, r -> store(st, r, r.vendor.i("company_id"), r.vendor.i("id"), 0));
        s.route("api/company/item/approve", Access.COMPANY, r -> {
            require(r, "item_id", "status");
            int status = r.i("status");
            if (status != 1 && status != 2) throw fail("422", "The status must be 1 or 2.");
            if (status == 2) require(r, "remark");
            int done = 0;
            for (String id : r.s("item_id").split(",")) {
                Rec item = id.isBlank() ? null : st.find("items", (int) Rec.num(id));
                if (item == null || item.i("company_id") != r.user.i("company_id"))
                    throw fail("422", "The item " + id.trim() + " was not found.");
                item.with("is_approve", status, "remark", r.s("remark"), "approve_by", r.user.i("id"),
                        "approve_at", now(), "updated_at", now(), "updated_by", r.user.i("id"));
                done++;
            }
            return ok(done + (done == 1 ? " item " : " items ") + (status == 1 ? "approved." : "rejected."), "");
        });
    }

    /** A page of the company's items (vendorId 0: all of them, else that vendor's). */
    private static Rec list(Store st, Req r, int companyId, int vendorId) {
        List<Rec> rows = BackendServer.select(st.table("items"), item -> item.i("company_id") == companyId
                && (vendorId == 0 || item.i("vendor_id") == vendorId)
                && (!r.has("is_approval") || r.i("is_approval") == -1 || item.i("is_approve") == r.i("is_approval"))
                && BackendServer.keyword(r, item, "title", "hsn_code", "description")
                && BackendServer.inDates(r, item.s("created_at")));
        rows.replaceAll(item -> withDefaults(item));
        return BackendServer.page(r, rows);
    }

    /** An item with every field ItemListUser reads. */
    static Rec withDefaults(Rec item) {
        Rec row = Rec.of("approve_at", "", "approve_by", 0, "created_by", 0, "description", "",
                "net_suit_class", "", "net_suit_code", "", "net_suit_department", "", "parent_id", 0, "rate", 0,
                "remark", "", "status", 1, "sub_category", 0, "sub_parent_id", 0, "updated_by", 0, "vat", 0);
        row.putAll(item.copy());
        return row;
    }

    private static BackendServer.Reply store(Store st, Req r, int companyId, int vendorId, int userId) {
        require(r, "title", "hsn_code");
        for (Rec item : st.table("items"))
            if (item.i("company_id") == companyId && item.s("title").equalsIgnoreCase(r.s("title")))
                throw fail("422", "An item named " + r.s("title") + " already exists.");
        Rec item = st.insert("items", Rec.of("company_id", companyId, "vendor_id", vendorId, "title", r.s("title"),
                "hsn_code", r.s("hsn_code"), "cgst", r.d("cgst"), "sgst", r.d("sgst"), "igst", r.d("igst"), "vat", r.i("vat"),
                "rate", 0, "description", r.s("description"), "is_approve", 0, "status", 1, "created_by", userId,
                "created_at", now(), "updated_by", userId, "updated_at", now()));
        learnHsn(st, r);
        return ok("Item added successfully. It will be available once approved.", item.s("id"));
    }

    /** An HSN code new to the HSN list (hsnCodeList) joins it with the item's rates, so item forms suggest it. */
    @SuppressWarnings("unchecked")
    private static void learnHsn(Store st, Req r) {
        List<Rec> codes = (List<Rec>) st.master("hsnCodes");
        for (Rec code : codes) if (code.s("hsn_code").equalsIgnoreCase(r.s("hsn_code"))) return;
        codes.add(Rec.of("id", codes.size() + 1, "hsn_code", r.s("hsn_code"), "cgst", r.d("cgst"), "sgst", r.d("sgst"),
                "igst", r.d("igst")));
    }
}
