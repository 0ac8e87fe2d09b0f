package com.renbemex.nepra.model.response

/**
 * A quotation as the company user sees it. Only its nested line type is named by the code, with no
 * member read.
 */
class QuotationUserInfo {
    class QuoDetail
}
