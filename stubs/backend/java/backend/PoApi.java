// Part of the replacement of the app's backend, which can't be had here: purchase orders (from a
// quotation or direct), their approval, closing, material receipt, and the PO query chat
// (api.md 2.10-2.11).
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.fullName;
import static backend.BackendServer.money;
import static backend.BackendServer.now;
import static backend.BackendServer.ok;
import static backend.BackendServer.require;

import backend.BackendServer.Access;
import backend.BackendServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class PoApi {

    /** Lines without a catalogue item are shown with item_id FREE_LINE + their line id. */
    static final int FREE_LINE = 900000;

    private PoApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store();
        s.route("api/company/po/create", Access.COMPANY, r -> create(st, r));
        s.route("api/company/po/list", Access.COMPANY, r -> {
            List<Rec> rows = BackendServer.select(st.table("pos"), po -> po.i("company_id") == r.user.i("company_id")
                    && Approval.filter(r, po));
            rows.replaceAll(po -> view(st, po, r.user, null));
            rows.removeIf(po -> !BackendServer.keyword(r, po, "po_number", "name", "requisition_no", "quotation_no"));
            return ok("Purchase orders.", list(r, rows, r.user));
        });
        s.route("api/vendor/po/list", Access.VENDOR, r -> {
            List<Rec> rows = BackendServer.select(st.table("pos"), po -> po.i("vendor_id") == r.vendor.i("id")
                    && po.i("is_approve") == 1 && BackendServer.inDates(r, po.s("created_at")));
            rows.replaceAll(po -> view(st, po, null, r.vendor));
            rows.removeIf(po -> !BackendServer.keyword(r, po, "po_number", "branch_name", "requisition_no", "quotation_no"));
            return ok("Purchase orders.", list(r, rows, null));
        });
        s.route("api/company/po/get-by-id", Access.SESSION, r -> ok("Purchase order.", view(st, po(st, r), r.user, r.vendor)));
        s.route("api/vendor/po/get-by-id", Access.VENDOR, r -> ok("Purchase order.", view(st, po(st, r), null, r.vendor)));
        s.route("api/company/po/approve", Access.COMPANY, r -> {
            Rec po = po(st, r);
            if (r.i("status") == 1 && r.i("approve_flag") == 1)
                for (Rec line : po.recs("items")) {
                    Rec item = st.find("items", line.i("item_id"));
                    if (item != null && item.i("is_approve") != 1)
                        throw fail("422", "The item " + item.s("title") + " must be approved first.");
                }
            String msg = Approval.act(st, po, r, "Purchase order");
            if (po.i("is_approve") == 1)
                st.notify(true, po.i("vendor_id"), fullName(r.user), "Purchase order issued",
                        "Purchase order " + po.s("po_number") + " has been issued to you.", 5, po.i("id"));
            return ok(msg, "");
        });
        s.route("api/company/po/close", Access.COMPANY, r -> {
            Rec po = approved(st, r);
            po.with("is_close", 1, "closed_remark", r.s("remark"), "closed_at", now(), "updated_at", now());
            st.notify(true, po.i("vendor_id"), fullName(r.user), "Purchase order closed",
                    "Purchase order " + po.s("po_number") + " has been closed." + (r.has("remark") ? " " + r.s("remark") : ""), 6, po.i("id"));
            return ok("Purchase order " + po.s("po_number") + " closed.", "");
        });
        s.route("api/company/po/material-received", Access.COMPANY, r -> {
            require(r, "remark");
            Rec po = approved(st, r);
            po.with("material_received", 1, "material_received_remark", r.s("remark"), "updated_at", now());
            st.notify(true, po.i("vendor_id"), fullName(r.user), "Material received",
                    "The material of purchase order " + po.s("po_number") + " has been received.", 7, po.i("id"));
            return ok("Material receipt recorded for " + po.s("po_number") + ".", "");
        });

        // query chat
        s.route("api/company/po/query-generate", Access.COMPANY, r -> query(st, r, false));
        s.route("api/vendor/po/query-generate", Access.VENDOR, r -> query(st, r, true));
        s.route("api/company/po/query-generate-list", Access.COMPANY, r -> chat(st, po(st, r), false, r.user.i("id")));
        s.route("api/vendor/po/query-generate-list", Access.VENDOR, r -> chat(st, po(st, r), true, r.vendor.i("id")));
        s.route("api/company/po/resolved-query", Access.COMPANY, r -> {
            require(r, "remark");
            Rec po = po(st, r);
            if (po.i("query_status") != 1) throw fail("422", "There is no open query on this PO.");
            addMessage(st, po, false, r.user, r.s("remark"));
            po.put("query_status", 2);
            st.notify(true, po.i("vendor_id"), fullName(r.user), "Query resolved",
                    "The query on purchase order " + po.s("po_number") + " has been resolved.", 17, po.i("id"));
            return ok("The query has been marked resolved.", "");
        });
    }

    // ---------------------------------------------------------------- lookups shared with other areas

    /** The POs raised on a quotation. */
    static List<Rec> forQuotation(Store st, int quotationId) {
        List<Rec> out = new ArrayList<>();
        for (Rec po : st.table("pos")) if (quotationId != 0 && po.i("quotation_id") == quotationId) out.add(po);
        return out;
    }

    /** Quantity of a requisition line ordered in POs that are not rejected (leaving one PO out). */
    static double orderedQty(Store st, int requisitionId, int tempItemId, int exceptPo) {
        double qty = 0;
        for (Rec po : st.table("pos"))
            if (po.i("requisition_id") == requisitionId && po.i("id") != exceptPo && po.i("is_approve") != 2)
                for (Rec line : po.recs("items")) if (line.i("temp_item_id") == tempItemId) qty += line.d("qty");
        return qty;
    }

    /** The item_id a PO line is shown (and invoiced) under. */
    static int key(Rec line) {
        return line.i("item_id") > 0 ? line.i("item_id") : FREE_LINE + line.i("line_id");
    }

    static Rec lineByKey(Rec po, int key) {
        for (Rec line : po.recs("items")) if (key(line) == key) return line;
        return null;
    }

    /** The PO named by po_id, of the caller's company (a vendor: its own approved PO). */
    static Rec po(Store st, Req r) {
        require(r, "po_id");
        Rec po = st.find("pos", r.i("po_id"));
        if (po == null || r.user != null && po.i("company_id") != r.user.i("company_id")
                || r.vendor != null && (po.i("vendor_id") != r.vendor.i("id") || po.i("is_approve") != 1))
            throw fail("422", "The purchase order was not found.");
        return po;
    }

    private static Rec approved(Store st, Req r) {
        Rec po = po(st, r);
        if (po.i("is_approve") != 1) throw fail("422", "The purchase order is not approved.");
        if (po.i("is_close") == 1) throw fail("422", "The purchase order is already closed.");
        return po;
    }

    // ---------------------------------------------------------------- create / edit

    private static BackendServer.Reply create(Store st, Req r) {
        require(r, "branch_id", "vendor_id", "vendor_branch_id", "cost_type", "item");
        Rec old = r.has("po_id") ? po(st, r) : null;
        if (old != null && old.i("is_approve") != 0 && old.i("is_approve") != 2)
            throw fail("422", "Only a pending or rejected purchase order can be edited.");
        Rec billing = SessionApi.branch(st, r.i("branch_id")), v = st.find("vendors", r.i("vendor_id"));
        Rec vb = st.find("vendorBranches", r.i("vendor_branch_id"));
        if (billing == null || billing.i("is_billing") != 1) throw fail("422", "The billing branch is unknown.");
        if (v == null || v.i("is_approved") != 1) throw fail("422", "The vendor is not an approved vendor.");
        if (vb == null || vb.i("vendor_id") != v.i("id")) throw fail("422", "The vendor branch is unknown.");
        if (st.para("costTypeList", r.i("cost_type")).isEmpty()) throw fail("422", "The cost type is unknown.");
        if (r.has("adv_type") && r.i("adv_type") != 0 && st.para("advanceType", r.i("adv_type")).isEmpty())
            throw fail("422", "The advance type is unknown.");
        if (r.i("adv_type") == 6001 && r.d("adv_amt") > 100) throw fail("422", "The advance cannot exceed 100%.");
        // the direct-PO screen also edits POs raised on a quotation; it sends no quotation_id then
        int quotationId = r.i("quotation_id") > 0 || old == null ? r.i("quotation_id") : old.i("quotation_id");
        Rec q = quotationId > 0 ? st.find("quotations", quotationId) : null;
        if (quotationId > 0 && (q == null || q.i("vendor_id") != v.i("id"))) throw fail("422", "The quotation is unknown.");
        Rec req = q == null ? null : st.find("requisitions", q.i("requisition_id"));
        List<Rec> lines = new ArrayList<>();
        for (Rec in : BackendServer.jsonList(r, "item")) {
            if (in.d("qty") <= 0 || in.d("rate") <= 0) throw fail("422", "Each item needs a quantity and a rate.");
            Rec line = Rec.of("line_id", 0, "qty", in.d("qty"), "rate", in.d("rate"), "hsn_code", in.s("hsn_code"),
                    "hsn_code_id", in.i("hsn_code_id"));
            if (req != null) {
                Rec previous = old == null ? null : lineByKey(old, in.i("item_id"));
                int temp = in.i("temp_item_id") == 0 && previous != null ? previous.i("temp_item_id") : in.i("temp_item_id");
                Rec rl = RequisitionApi.line(req, temp), ql = RequisitionApi.quotedLine(q, temp);
                if (rl == null || ql == null) throw fail("422", "Item " + in.s("item_id") + " is not in the quotation.");
                double left = rl.d("qty") - orderedQty(st, req.i("id"), rl.i("temp_item_id"), old == null ? 0 : old.i("id"));
                if (in.d("qty") > left + 1e-9) throw fail("422", "Only " + Rec.str(left) + " of " + rl.s("name") + " is left to order.");
                line.with("temp_item_id", rl.i("temp_item_id"), "item_id", rl.i("item_id"), "title", rl.s("name"),
                        "description", ql.s("description").isEmpty() ? rl.s("description") : ql.s("description"),
                        "cgst", ql.d("cgst"), "sgst", ql.d("sgst"), "igst", ql.d("igst"), "uom", rl.i("uom"));
                if (line.s("hsn_code").isEmpty()) line.put("hsn_code", ql.s("hsn_code"));
            } else {
                Rec item = in.i("item_id") > 0 && in.i("item_id") < FREE_LINE ? st.find("items", in.i("item_id")) : null;
                if (in.s("name").isBlank() && item == null) throw fail("422", "Each item needs a name.");
                double tax = v.i("gst_registerd") == 1 ? 1 : 0; // as the screen: no GST for a vendor without GST registration
                line.with("temp_item_id", 0, "item_id", item == null ? 0 : item.i("id"),
                        "title", in.s("name").isBlank() ? item.s("title") : in.s("name"), "description", in.s("description"),
                        "cgst", tax * in.d("cgst"), "sgst", tax * in.d("sgst"), "igst", tax * in.d("igst"), "uom", in.i("uom"));
            }
            lines.add(line);
        }
        if (lines.isEmpty()) throw fail("422", "Add at least one item.");
        Rec po = old != null ? old : st.insert("pos", Rec.of("company_id", r.user.i("company_id"), "created_by", r.user.i("id"),
                "created_by_type", 1, "created_at", now(), "documents", new ArrayList<>(), "is_close", 0, "closed_remark", "",
                "material_received", 0, "material_received_remark", "", "query_status", 0));
        if (old == null) po.put("po_number", String.format("PO/%s/%04d", now().substring(0, 4), po.i("id")));
        for (int k = 0; k < lines.size(); k++) lines.get(k).put("line_id", po.i("id") * 100 + k + 1);
        Approval.start(po);
        po.with("branch_id", billing.i("id"), "vendor_id", v.i("id"), "vendor_branch_id", vb.i("id"),
                "quotation_id", q == null ? 0 : q.i("id"), "requisition_id", req == null ? 0 : req.i("id"),
                "cost_type", r.i("cost_type"), "advance_type", r.i("adv_type"), "adv_amt", r.d("adv_amt"),
                "discount_amount", r.d("discount_amount"), "terms_condition", r.p.getOrDefault("terms_condition", ""),
                "items", lines, "updated_by", r.user.i("id"), "updated_at", now());
        // documents: the first file_count - uploads stored ones are kept, then the new files in their order
        List<Object> docs = po.l("documents");
        Map<Integer, Rec> uploads = new TreeMap<>();
        r.files.forEach((field, doc) -> uploads.put((int) Rec.num(field.replaceAll("\\D", "")), doc));
        int keep = Math.max(0, Math.min(docs.size(), r.i("file_count") - uploads.size()));
        List<Object> kept = new ArrayList<>(docs.subList(0, r.has("file_count") ? keep : docs.size()));
        kept.addAll(uploads.values());
        po.put("documents", kept);
        return ok("Purchase order " + po.s("po_number") + (old == null ? " created successfully." : " updated successfully."), "");
    }

    // ---------------------------------------------------------------- views

    private static Rec list(Req r, List<Rec> rows, Rec user) {
        boolean approver = VendorApi.right(user, "POApproval");
        return BackendServer.page(r, rows).with("isDetail", true, "isAdd", VendorApi.right(user, "GeneratePO"),
                "isApprove", approver, "isDelete", false);
    }

    /** Quantity of a PO line invoiced in invoices that are not rejected (leaving one invoice out). */
    static double invoicedQty(Store st, Rec po, Rec line, int exceptInvoice) {
        double qty = 0;
        for (Rec inv : invoices(st, po.i("id")))
            if (inv.i("id") != exceptInvoice)
                for (Rec il : inv.recs("items")) if (il.i("item_id") == key(line)) qty += il.d("qty");
        return qty;
    }

    /** The invoices of a PO that are not rejected. */
    static List<Rec> invoices(Store st, int poId) {
        List<Rec> out = new ArrayList<>();
        for (Rec inv : st.table("invoices")) if (inv.i("po_id") == poId && inv.i("is_approve") != 2) out.add(inv);
        return out;
    }

    /** The lines of a PO as UserPoItem (qty: still to invoice, leaving one invoice out; po_qty: ordered). */
    static List<Rec> items(Store st, Rec po, int exceptInvoice) {
        boolean same = RequisitionApi.sameState(st, po.i("vendor_branch_id"), po.i("branch_id"));
        List<Rec> out = new ArrayList<>();
        for (Rec line : po.recs("items")) {
            Rec item = st.find("items", line.i("item_id"));
            Rec row = RequisitionApi.amounts(line.d("qty"), line.d("rate"), line, same);
            out.add(row.with("id", line.i("line_id"), "po_id", po.i("id"), "item_id", key(line), "title", line.s("title"),
                    "hsn_code", line.s("hsn_code"), "hsn_code_id", line.i("hsn_code_id"), "description", line.s("description"),
                    "product_description", line.s("description"), "qty", line.d("qty") - invoicedQty(st, po, line, exceptInvoice),
                    "po_qty", line.d("qty"), "rate", line.d("rate"), "cgst", line.d("cgst"), "sgst", line.d("sgst"),
                    "igst", line.d("igst"), "cgst_title", "CGST " + Rec.str(line.d("cgst")) + "%",
                    "sgst_title", "SGST " + Rec.str(line.d("sgst")) + "%", "igst_title", "IGST " + Rec.str(line.d("igst")) + "%",
                    "same_state_flag", same ? 1 : 0, "uom", line.i("uom"), "uom_name", st.uom(line.i("uom")),
                    "is_approve", item == null ? 1 : item.i("is_approve"), "isSelected", false,
                    "created_by", po.i("created_by"), "created_at", po.s("created_at"), "updated_by", po.i("updated_by"),
                    "updated_at", po.s("updated_at")));
        }
        return out;
    }

    /** The money of a PO: gross, gst, discount, net, the advance (entered and as an amount) and what it leaves. */
    static Rec totals(Store st, Rec po) {
        double gross = 0, gst = 0;
        for (Rec row : items(st, po, 0)) {
            gross += row.d("gross_amount");
            gst += row.d("gst_amount");
        }
        double net = money(gross + gst - po.d("discount_amount"));
        double advance = po.i("advance_type") == 6001 ? money(net * po.d("adv_amt") / 100) : po.d("adv_amt");
        double adjusted = 0;
        for (Rec inv : invoices(st, po.i("id"))) adjusted += inv.d("advance_amount");
        return Rec.of("gross_amount", money(gross), "gst_amount", money(gst), "discount_amount", po.d("discount_amount"),
                "net_amount", net, "advance_amount", po.d("adv_amt"), "adv_per_amount", advance,
                "total_adv_amt", money(adjusted), "total_amount", money(net - advance));
    }

    /** UserPOList and UserPOGetById in one (user: company caller, else vendor: vendor caller). */
    static Rec view(Store st, Rec po, Rec user, Rec vendor) {
        Rec v = st.find("vendors", po.i("vendor_id")), vb = st.find("vendorBranches", po.i("vendor_branch_id"));
        Rec billing = SessionApi.branch(st, po.i("branch_id")), q = st.find("quotations", po.i("quotation_id"));
        Rec req = st.find("requisitions", po.i("requisition_id"));
        List<Rec> items = items(st, po, 0);
        double open = 0;
        for (Rec row : items) open += row.d("qty");
        boolean approved = po.i("is_approve") == 1, closed = po.i("is_close") == 1, live = approved && !closed;
        boolean invoiced = !invoices(st, po.i("id")).isEmpty(), thread = !chatRows(st, po.i("id")).isEmpty();
        List<Rec> docs = new ArrayList<>();
        int n = 0;
        for (Rec doc : po.recs("documents"))
            docs.add(Rec.of("id", ++n, "po_id", po.i("id"), "document", n, "created_by", po.i("created_by"),
                    "created_at", po.s("created_at"), "updated_by", po.i("updated_by"), "updated_at", po.s("updated_at"),
                    "document_url", List.of(doc)));
        Rec out = Approval.fields(st, po, VendorApi.right(user, "POApproval"));
        out.putAll(totals(st, po));
        return out.with("id", po.i("id"), "po_number", po.s("po_number"), "company_id", po.i("company_id"),
                "branch_id", po.i("branch_id"), "branch_type", 1, "branch_name", billing == null ? "" : billing.s("ho_name"),
                "branch_address", billing == null ? "" : billing.s("full_address"), "state_code", billing == null ? 0 : billing.i("state_code"),
                "vendor_id", v.i("id"), "name", v.s("name"), "mobile", v.s("mobile"), "vendor_code", v.s("vendor_code"),
                "vendor_branch_id", po.i("vendor_branch_id"), "vendor_branch_title", vb == null ? "" : vb.s("ho_name"),
                "vendor_branch_address", vb == null ? "" : vb.s("full_address"), "ven_state_code", vb == null ? 0 : vb.i("ven_state_code"),
                "quotation_id", po.i("quotation_id"), "quotation_no", q == null ? "" : q.s("quotation_no"),
                "requisition_id", po.i("requisition_id"), "requisition_no", req == null ? "" : req.s("requisition_no"),
                "requisition_title", req == null ? "" : req.s("title"), "isGenerateFromQuote", po.i("quotation_id") != 0,
                "advance_type", po.i("advance_type"), "advance_type_name", st.para("advanceType", po.i("advance_type")),
                "cost_type", po.i("cost_type"), "cost_type_name", st.para("costTypeList", po.i("cost_type")),
                "po_terms_condition", po.s("terms_condition"), "documentList", docs, "vendor_po_item", items,
                "is_capex_approve", 0, "capex_approved_by_name", "", "capex_remark", "", "is_close", po.i("is_close"),
                "closed_remark", po.s("closed_remark"), "material_received_remark", po.s("material_received_remark"),
                "created_by", po.i("created_by"), "created_by_type", 1, "created_at", po.s("created_at"),
                "created_date", po.s("created_at"), "approve_date", po.s("approved_at"), "approve_by_type", 1,
                "updated_at", po.s("updated_at"), "updated_by", po.i("updated_by"), "updated_by_type", 1,
                "created_by_name", Approval.creator(st, po), "po_pdf_url", approved ? pdf(st, po) : "", "invoice_url", "",
                "isItemDetail", true, "isItemAdd", false, "isItemApprove", false, "isItemDelete", false,
                "isItemDescriptionEdit", true, "is_edit", user != null && (po.i("is_approve") == 0 || po.i("is_approve") == 2),
                "invoiceGenerateFlag", live && open > 0, "isVendorInvoiceGenerated", live && open > 0,
                "isInvoiceGenerated", invoiced, "is_invoice_generated", invoiced,
                "close_flag", user != null && live, "closePOMsg", "Close purchase order " + po.s("po_number") + "? "
                        + (open > 0 ? Rec.str(open) + " units not yet invoiced will not be invoiced." : "Everything ordered has been invoiced."),
                "is_material_received_flag", user != null && live && po.i("material_received") == 0,
                "is_any_query_flag", approved, "view_query_flag", thread,
                "is_any_query_flag_vendor", approved, "view_query_flag_vendor", thread);
    }

    /** The PO as issued to the vendor: its PDF, made once it is approved; answers its URL. */
    static String pdf(Store st, Rec po) {
        Rec t = totals(st, po);
        return pdf(st, po, po.s("po_number"), "Purchase order " + po.s("po_number") + " of " + po.s("created_at"),
                SessionApi.branch(st, po.i("branch_id")), st.find("vendors", po.i("vendor_id")), items(st, po, 0), "title", "po_qty",
                "Gross", t.d("gross_amount"), "GST", t.d("gst_amount"), "Discount", t.d("discount_amount"), "Net", t.d("net_amount"),
                "Advance", t.d("adv_per_amount"));
    }

    /**
     * A one-page PDF of a PO, quotation or invoice (heading, buyer's billing branch and vendor, its rows' nameKey, qtyKey,
     * rate, gross and GST, then totals as label, amount pairs), made once and kept in doc's pdf_url; answers its URL.
     */
    static String pdf(Store st, Rec doc, String number, String heading, Rec billing, Rec v, List<Rec> rows, String nameKey,
                      String qtyKey, Object... totals) {
        if (doc.containsKey("pdf_url")) return doc.s("pdf_url");
        List<String> lines = new ArrayList<>(List.of(heading, "Buyer: " + billing.s("ho_name") + ", " + billing.s("full_address"),
                "Vendor: " + v.s("name"), ""));
        for (Rec row : rows)
            lines.add(row.s(nameKey) + "  " + Rec.str(row.d(qtyKey)) + " x " + Rec.str(row.d("rate")) + " = " + Rec.str(row.d("gross_amount"))
                    + " + GST " + Rec.str(row.d("gst_amount")));
        StringBuilder sum = new StringBuilder();
        for (int k = 0; k < totals.length; k += 2) sum.append(k == 0 ? "" : "  ").append(totals[k]).append(' ').append(Rec.str(totals[k + 1]));
        lines.addAll(List.of("", sum.toString()));
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("([()\\\\])", "\\\\$1")).append(") '");
        text.append(" ET");
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 5 0 R>>>>/Contents 4 0 R>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> at = new ArrayList<>();
        for (int k = 0; k < objs.length; k++) {
            at.add(pdf.length());
            pdf.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) pdf.append(String.format("%010d 00000 n \n", a));
        pdf.append("trailer<</Size ").append(objs.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        String url = st.saveFile(number.replace('/', '-') + ".pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1)).s("url");
        doc.put("pdf_url", url);
        return url;
    }

    // ---------------------------------------------------------------- query chat

    private static List<Rec> chatRows(Store st, int poId) {
        List<Rec> out = new ArrayList<>();
        for (Rec m : st.table("queries")) if (m.i("po_id") == poId) out.add(m);
        return out;
    }

    private static void addMessage(Store st, Rec po, boolean fromVendor, Rec sender, String text) {
        Rec v = st.find("vendors", po.i("vendor_id"));
        st.insert("queries", Rec.of("po_id", po.i("id"), "remark", text, "from_vendor", fromVendor,
                "from_user", sender.i("id"), "to_user", fromVendor ? po.i("created_by") : v.i("id"),
                "sender_name", fromVendor ? sender.s("name") : fullName(sender),
                "receiver_name", fromVendor ? SessionApi.userName(st, po.i("created_by")) : v.s("name"),
                "po_created_by", po.i("created_by"), "generate_date", now(), "created_at", now()));
    }

    private static BackendServer.Reply query(Store st, Req r, boolean fromVendor) {
        require(r, "remark");
        Rec po = po(st, r);
        if (po.i("is_approve") != 1) throw fail("422", "Queries can be raised on approved purchase orders only.");
        addMessage(st, po, fromVendor, fromVendor ? r.vendor : r.user, r.s("remark"));
        po.put("query_status", 1);
        st.notify(!fromVendor, fromVendor ? po.i("company_id") : po.i("vendor_id"), fromVendor ? r.vendor.s("name") : fullName(r.user),
                "Query on " + po.s("po_number"), r.s("remark"), 16, po.i("id"));
        return ok("Your query has been sent.", "");
    }

    private static BackendServer.Reply chat(Store st, Rec po, boolean vendor, int callerId) {
        List<Rec> rows = new ArrayList<>();
        for (Rec m : chatRows(st, po.i("id"))) {
            Rec row = m.copy();
            row.put("is_sender", m.b("from_vendor") == vendor && m.i("from_user") == callerId);
            rows.add(row);
        }
        boolean approved = po.i("is_approve") == 1;
        return ok("Queries.", Rec.of("po_number", po.s("po_number"), "result", rows,
                "resolved_flag", po.i("query_status") == 1, "is_any_query_flag", approved,
                "is_any_query_flag_vendor", approved, "view_query_flag_vendor", !rows.isEmpty()));
    }
}
