// Part of the replacement of the app's backend, which can't be had here: invoices against a PO
// (company or vendor) or direct (company), their documents and approval (api.md 2.12).
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.fullName;
import static backend.BackendServer.money;
import static backend.BackendServer.now;
import static backend.BackendServer.ok;
import static backend.BackendServer.require;

import backend.BackendServer.Access;
import backend.BackendServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class InvoiceApi {

    /** The document slots of an invoice, by id 1..7. */
    private static final String[] SLOTS = {"invoice_copy", "eway_bill", "delivery_chalan", "built_in", "webridge", "front_stamp", "back_stamp"};
    private static final String[] TITLES = {"Invoice copy", "E-way bill", "Delivery challan", "Built-in", "Weighbridge slip",
            "Front stamp", "Back stamp"};

    private InvoiceApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store();
        s.route("api/company/invoice/generate", Access.COMPANY, r -> generate(st, r));
        s.route("api/vendor/invoice/generate", Access.VENDOR, r -> generate(st, r));
        s.route("api/company/invoice/create", Access.COMPANY, r -> {
            require(r, "invoice_no", "invoice_date", "branch_id", "vendor_id", "vendor_branch_id", "cost_type", "item");
            Rec billing = SessionApi.branch(st, r.i("branch_id")), v = VendorApi.companyVendor(st, r);
            Rec vb = st.find("vendorBranches", r.i("vendor_branch_id"));
            if (billing == null || billing.i("is_billing") != 1) throw fail("400", "The billing branch is unknown.");
            if (vb == null || vb.i("vendor_id") != v.i("id")) throw fail("400", "The vendor branch is unknown.");
            if (st.para("costTypeList", r.i("cost_type")).isEmpty()) throw fail("400", "The cost type is unknown.");
            Rec inv = Rec.of("po_id", 0, "company_id", r.user.i("company_id"), "branch_id", billing.i("id"), "vendor_id", v.i("id"),
                    "vendor_branch_id", vb.i("id"), "cost_type", r.i("cost_type"), "user_type", r.i("user_type"),
                    "adv_type", r.i("adv_type"), "adv_amt", r.d("adv_amt"), "terms_condition", r.s("terms_condition"));
            List<Rec> lines = new ArrayList<>();
            for (Rec in : BackendServer.jsonList(r, "item")) {
                Rec item = in.i("item_id") > 0 && in.i("item_id") < PoApi.FREE_LINE ? st.find("items", in.i("item_id")) : null;
                if (in.s("name").isBlank() && item == null || in.d("qty") <= 0 || in.d("rate") <= 0)
                    throw fail("400", "Each item needs a name, a quantity and a rate.");
                lines.add(Rec.of("item_id", item == null ? PoApi.FREE_LINE + lines.size() + 1 : item.i("id"),
                        "title", in.s("name").isBlank() ? item.s("title") : in.s("name"), "description", in.s("description"),
                        "hsn_code", in.s("hsn_code"), "qty", in.d("qty"), "rate", in.d("rate"), "cgst", in.d("cgst"),
                        "sgst", in.d("sgst"), "igst", in.d("igst"), "uom", in.i("uom")));
            }
            save(st, r, inv, null, lines);
            directAdvance(st, inv);
            return ok("Invoice " + inv.s("invoice_no") + " created successfully.", "");
        });
        s.route("api/company/invoice/list", Access.COMPANY, r -> list(st, r, BackendServer.select(st.table("invoices"),
                inv -> inv.i("company_id") == r.user.i("company_id") && Approval.filter(r, inv)), r.user));
        s.route("api/vendor/invoice/list", Access.VENDOR, r -> {
            if (r.i("is_approval") == 3) r.p.put("is_approval", "5");
            return list(st, r, BackendServer.select(st.table("invoices"),
                    inv -> inv.i("vendor_id") == r.vendor.i("id") && Approval.filter(r, inv)), null);
        });
        s.route("api/company/invoice/get-by-id", Access.COMPANY, r -> ok("Invoice.", view(st, invoice(st, r), r.user)));
        s.route("api/vendor/invoice/get-by-id", Access.VENDOR, r -> ok("Invoice.", view(st, invoice(st, r), null)));
        s.route("api/company/invoice/approve", Access.COMPANY, r -> {
            Rec inv = invoice(st, r);
            String msg = Approval.act(st, inv, r, "Invoice");
            if (inv.i("is_approve") != 0)
                st.notify(true, inv.i("vendor_id"), fullName(r.user), inv.i("is_approve") == 1 ? "Invoice approved" : "Invoice rejected",
                        "Invoice " + inv.s("invoice_no") + " has been " + (inv.i("is_approve") == 1 ? "approved." : "rejected: " + r.s("remark")),
                        inv.i("is_approve") == 1 ? 10 : 11, inv.i("id"));
            return ok(msg, "");
        });
    }

    private static Rec invoice(Store st, Req r) {
        require(r, "invoice_id");
        Rec inv = st.find("invoices", r.i("invoice_id"));
        if (inv == null || r.user != null && inv.i("company_id") != r.user.i("company_id")
                || r.vendor != null && inv.i("vendor_id") != r.vendor.i("id"))
            throw fail("400", "The invoice was not found.");
        return inv;
    }

    /**
     * New invoice (or, with invoice_id, an edit) against a PO; po_id 0 edits a direct invoice. The vendor's PO form
     * sends item "NA" when no item is ticked.
     */
    private static BackendServer.Reply generate(Store st, Req r) {
        require(r, "po_id", "invoice_no", "invoice_date", "item");
        Rec old = r.has("invoice_id") ? invoice(st, r) : null;
        if (old != null && Approval.status(old) != 0 && Approval.status(old) != 2)
            throw fail("400", "Only a pending or rejected invoice can be edited.");
        if (old != null && old.i("po_id") == 0 && r.i("po_id") == 0) return editDirect(st, r, old);
        Rec po = PoApi.po(st, r);
        if (po.i("is_approve") != 1 || po.i("is_close") == 1) throw fail("400", "Invoices can be raised on open, approved purchase orders only.");
        if (old != null && old.i("po_id") != po.i("id")) throw fail("400", "The invoice belongs to another purchase order.");
        List<Rec> lines = new ArrayList<>();
        for (Rec in : "NA".equals(r.s("item")) ? List.<Rec>of() : BackendServer.jsonList(r, "item")) {
            Rec line = PoApi.lineByKey(po, in.i("item_id"));
            if (line == null) throw fail("400", "Item " + in.s("item_id") + " is not in the purchase order.");
            double left = line.d("qty") - PoApi.invoicedQty(st, po, line, old == null ? 0 : old.i("id"));
            if (in.d("qty") <= 0 || in.d("qty") > left + 1e-9)
                throw fail("400", "The quantity of " + line.s("title") + " must be between 0 and " + Rec.str(left) + ".");
            lines.add(Rec.of("item_id", PoApi.key(line), "title", line.s("title"),
                    "description", in.s("description").isEmpty() ? line.s("description") : in.s("description"),
                    "hsn_code", line.s("hsn_code"), "qty", in.d("qty"), "rate", line.d("rate"), "cgst", line.d("cgst"),
                    "sgst", line.d("sgst"), "igst", line.d("igst"), "uom", line.i("uom")));
        }
        if (LocalDate.parse(safeDate(r.s("invoice_date"))).isBefore(LocalDate.parse(po.s("created_at").substring(0, 10))))
            throw fail("400", "The invoice date cannot be before the purchase order date.");
        Rec inv = old != null ? old : Rec.of("po_id", po.i("id"), "company_id", po.i("company_id"), "branch_id", po.i("branch_id"),
                "vendor_id", po.i("vendor_id"), "vendor_branch_id", po.i("vendor_branch_id"), "cost_type", po.i("cost_type"));
        save(st, r, inv, old, lines);
        double advanceLeft = PoApi.totals(st, po).d("adv_per_amount");
        for (Rec other : PoApi.invoices(st, po.i("id"))) if (other != inv) advanceLeft -= other.d("advance_amount");
        inv.put("advance_amount", money(Math.max(0, Math.min(advanceLeft, totals(st, inv).d("invoice_net_amount")))));
        return ok("Invoice " + inv.s("invoice_no") + (old == null ? " generated successfully." : " updated successfully."), "");
    }

    /** An edit of a direct invoice: its own lines, each at most its invoiced quantity, may change. */
    private static BackendServer.Reply editDirect(Store st, Req r, Rec old) {
        List<Rec> lines = new ArrayList<>();
        for (Rec in : BackendServer.jsonList(r, "item")) {
            Rec line = null;
            for (Rec l : old.recs("items")) if (l.i("item_id") == in.i("item_id")) line = l;
            if (line == null) throw fail("400", "Item " + in.s("item_id") + " is not in the invoice.");
            if (in.d("qty") <= 0 || in.d("qty") > line.d("qty") + 1e-9)
                throw fail("400", "The quantity of " + line.s("title") + " must be between 0 and " + line.s("qty") + ".");
            lines.add(line.copy().with("qty", in.d("qty"), "description", in.s("description").isEmpty() ? line.s("description") : in.s("description")));
        }
        save(st, r, old, old, lines);
        directAdvance(st, old);
        return ok("Invoice " + old.s("invoice_no") + " updated successfully.", "");
    }

    /** The advance of a direct invoice: its own (a percentage of the net for type 6001), at most the net. */
    private static void directAdvance(Store st, Rec inv) {
        double net = totals(st, inv).d("invoice_net_amount");
        double advance = inv.i("adv_type") == 6001 ? money(net * inv.d("adv_amt") / 100) : inv.d("adv_amt");
        inv.put("advance_amount", Math.min(advance, net));
    }

    private static String safeDate(String date) {
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw fail("400", "The invoice date must be given as yyyy-MM-dd.");
        return date;
    }

    /** The fields, lines and documents every invoice form sends; stores a new invoice; restarts the approval. */
    private static void save(Store st, Req r, Rec inv, Rec old, List<Rec> lines) {
        if (lines.isEmpty()) throw fail("400", "Select at least one item.");
        for (Rec other : st.table("invoices"))
            if (other != old && other.i("vendor_id") == inv.i("vendor_id") && other.s("invoice_no").equalsIgnoreCase(r.s("invoice_no")))
                throw fail("400", "Invoice number " + r.s("invoice_no") + " has already been used.");
        safeDate(r.s("invoice_date"));
        Rec docs = old == null ? new Rec() : old.r("documents");
        for (int k = 0; k < SLOTS.length; k++) if (r.files.containsKey(SLOTS[k])) docs.put(String.valueOf(k + 1), r.files.get(SLOTS[k]));
        if (!docs.containsKey("1")) throw fail("400", "The invoice copy is required.");
        boolean vendor = r.vendor != null;
        inv.with("invoice_no", r.s("invoice_no"), "invoice_date", r.s("invoice_date"), "items", lines,
                "discount_amount", r.d("discount_amount"), "documents", docs, "updated_at", now(),
                "updated_by", vendor ? r.vendor.i("id") : r.user.i("id"), "updated_by_type", vendor ? 2 : 1);
        Approval.start(inv);
        if (old == null) {
            inv.with("created_by", vendor ? r.vendor.i("id") : r.user.i("id"), "created_by_type", vendor ? 2 : 1, "created_at", now());
            st.insert("invoices", inv);
            inv.put("invoice_reference_no", String.format("INV/%s/%04d", now().substring(0, 4), inv.i("id")));
        }
        String sender = vendor ? r.vendor.s("name") : fullName(r.user);
        String text = "Invoice " + inv.s("invoice_no") + (old == null ? " has been submitted." : " has been revised.");
        st.notify(!vendor, vendor ? inv.i("company_id") : inv.i("vendor_id"), sender,
                old == null ? "Invoice submitted" : "Invoice revised", text, old == null ? 9 : 12, inv.i("id"));
    }

    private static BackendServer.Reply list(Store st, Req r, List<Rec> rows, Rec user) {
        rows.replaceAll(inv -> view(st, inv, user));
        rows.removeIf(inv -> !BackendServer.keyword(r, inv, "invoice_no", "invoice_reference_no", "po_number", "vendor_name"));
        return ok("Invoices.", BackendServer.page(r, rows));
    }

    /** Amounts of the invoice's own lines. */
    private static Rec totals(Store st, Rec inv) {
        boolean same = RequisitionApi.sameState(st, inv.i("vendor_branch_id"), inv.i("branch_id"));
        double gross = 0, gst = 0;
        for (Rec line : inv.recs("items")) {
            Rec a = RequisitionApi.amounts(line.d("qty"), line.d("rate"), line, same);
            gross += a.d("gross_amount");
            gst += a.d("gst_amount");
        }
        double net = money(gross + gst - inv.d("discount_amount"));
        return Rec.of("invoice_gross_amount", money(gross), "invoice_gst_amount", money(gst),
                "invoice_discount_amount", inv.d("discount_amount"), "invoice_net_amount", net,
                "invoice_advance_amount", inv.d("advance_amount"), "total_amount", money(net - inv.d("advance_amount")));
    }

    /**
     * InvoiceData / VendorInvoiceInfoDetails (one shape for both). gross/gst/discount_amount are the invoice's own: the
     * info screens show discount_amount beside the invoice amounts, the edit screens take discount over gross plus GST
     * as the rate to apply to the changed quantities.
     */
    private static Rec view(Store st, Rec inv, Rec user) {
        Rec po = st.find("pos", inv.i("po_id")), v = st.find("vendors", inv.i("vendor_id"));
        Rec vb = st.find("vendorBranches", inv.i("vendor_branch_id")), billing = SessionApi.branch(st, inv.i("branch_id"));
        Rec q = po == null ? null : st.find("quotations", po.i("quotation_id"));
        Rec req = po == null ? null : st.find("requisitions", po.i("requisition_id"));
        Rec company = st.company(inv.i("company_id"));
        boolean same = RequisitionApi.sameState(st, inv.i("vendor_branch_id"), inv.i("branch_id"));
        List<Rec> items = new ArrayList<>();
        for (Rec line : inv.recs("items")) {
            Rec poLine = po == null ? null : PoApi.lineByKey(po, line.i("item_id"));
            double left = poLine == null ? line.d("qty") : poLine.d("qty") - PoApi.invoicedQty(st, po, poLine, inv.i("id"));
            items.add(RequisitionApi.amounts(line.d("qty"), line.d("rate"), line, same).with("id", line.i("item_id"),
                    "po_id", inv.i("po_id"), "item_id", line.i("item_id"), "qty", line.d("qty"), "rate", line.d("rate"),
                    "cgst", line.d("cgst"), "sgst", line.d("sgst"), "igst", line.d("igst"), "same_state_flag", same ? 1 : 0,
                    "hsn_code", line.s("hsn_code"), "title", line.s("title"), "description", line.s("description"),
                    "item_is_approve", 1, "is_approve", inv.i("is_approve"), "remain_qty", left,
                    "product_cgst", line.d("cgst"), "product_sgst", line.d("sgst"), "product_igst", line.d("igst"),
                    "po_cgst", line.d("cgst"), "po_sgst", line.d("sgst"), "po_igst", line.d("igst"),
                    "cgst_title", "CGST " + Rec.str(line.d("cgst")) + "%", "sgst_title", "SGST " + Rec.str(line.d("sgst")) + "%",
                    "igst_title", "IGST " + Rec.str(line.d("igst")) + "%", "isSelected", true, "newQty", line.d("qty"),
                    "userDesc", line.s("description"), "uom", line.i("uom"), "uom_name", st.uom(line.i("uom")),
                    "created_by", inv.i("created_by"), "created_at", inv.s("created_at"), "updated_by", inv.i("updated_by"),
                    "updated_at", inv.s("updated_at")));
        }
        List<Rec> docs = new ArrayList<>();
        Rec out = Approval.fields(st, inv, VendorApi.right(user, "Invoice"));
        for (int k = 0; k < SLOTS.length; k++) {
            Rec doc = inv.r("documents").r(String.valueOf(k + 1));
            out.put(SLOTS[k], doc.s("url"));
            if (!doc.isEmpty()) docs.add(Rec.of("id", k + 1, "url", doc.s("url"), "mime_type", doc.s("mime_type"), "title", TITLES[k]));
        }
        Rec own = totals(st, inv);
        out.putAll(own);
        int status = Approval.status(inv);
        String pdf = status != 1 ? "" : PoApi.pdf(st, inv, inv.s("invoice_no"), "Invoice " + inv.s("invoice_no") + " ("
                + inv.s("invoice_reference_no") + ") of " + inv.s("invoice_date") + (po == null ? "" : " on " + po.s("po_number")),
                billing, v, items, "title", "qty", "Gross", own.d("invoice_gross_amount"), "GST", own.d("invoice_gst_amount"),
                "Discount", own.d("invoice_discount_amount"), "Net", own.d("invoice_net_amount"), "Advance", own.d("invoice_advance_amount"),
                "Total", own.d("total_amount"));
        return out.with("id", inv.i("id"), "invoice_id", inv.i("id"), "invoice_no", inv.s("invoice_no"),
                "invoice_date", inv.s("invoice_date"), "invoice_reference_no", inv.s("invoice_reference_no"),
                "po_id", inv.i("po_id"), "po_number", po == null ? "" : po.s("po_number"),
                "po_created_date", po == null ? inv.s("created_at") : po.s("created_at"),
                "po_pdf_url", po != null && po.i("is_approve") == 1 ? PoApi.pdf(st, po) : "",
                "gross_amount", own.d("invoice_gross_amount"), "gst_amount", own.d("invoice_gst_amount"),
                "discount_amount", own.d("invoice_discount_amount"), "net_amount", own.d("invoice_net_amount"),
                "company_id", inv.i("company_id"), "company_name", company.s("company_name"), "company_email", company.s("company_email"),
                "branch_id", inv.i("branch_id"), "branch_type", 1, "branch_name", billing == null ? "" : billing.s("ho_name"),
                "branch_address", billing == null ? "" : billing.s("full_address"), "state_code", billing == null ? 0 : billing.i("state_code"),
                "vendor_id", v.i("id"), "vendor_code", v.s("vendor_code"), "vendor_name", v.s("name"), "name", v.s("name"),
                "vendor_mobile", v.s("mobile"), "mobile", v.s("mobile"), "vendor_branch_id", inv.i("vendor_branch_id"),
                "vendor_branch_title", vb == null ? "" : vb.s("ho_name"), "vendor_branch_address", vb == null ? "" : vb.s("full_address"),
                "ven_state_code", vb == null ? 0 : vb.i("ven_state_code"), "quotation_id", q == null ? 0 : q.i("id"),
                "quotation_no", q == null ? "" : q.s("quotation_no"), "requisition_id", req == null ? 0 : req.i("id"),
                "requisition_no", req == null ? "" : req.s("requisition_no"), "cost_type", inv.i("cost_type"),
                "cost_type_name", st.para("costTypeList", inv.i("cost_type")), "is_invoice_generated", 1,
                "approve_by_type", 1, "created_by", inv.i("created_by"), "created_by_type", inv.i("created_by_type"),
                "created_at", inv.s("created_at"), "created_date", inv.s("created_at"), "updated_at", inv.s("updated_at"),
                "updated_by", inv.i("updated_by"), "updated_by_type", inv.i("updated_by_type"),
                "InvoiceItem", items, "InvoiceDocument", docs,
                "invoice_url", pdf.isEmpty() ? List.of() : List.of(Rec.of("id", 1, "url", pdf, "mime_type", "pdf", "title", "Invoice")),
                "isEdit", status == 0 || status == 2, "isGenerateFromQuote", q != null, "isItemDescriptionEdit", true);
    }
}
