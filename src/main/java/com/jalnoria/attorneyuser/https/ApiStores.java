package com.jalnoria.attorneyuser.https;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseFocusBean;
import com.jalnoria.attorneyuser.settings.GlobalVariables;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The server's endpoints, one method each. Every request carries the user's token. */
public class ApiStores {
    /**
     * Builds the form of one request: the current token, then the name/value pairs. namesAndValues
     * alternates a String name and its value, so params("page", 2) gives {token=<current token>,
     * page=2}. An odd count throws ArrayIndexOutOfBoundsException at the last name. A name that is
     * not a String throws ClassCastException.
     */
    private static Map<String, Object> params(Object... namesAndValues) {
        // A HashMap keeps no insertion order, so the fields come out in no set order. A null value
        // is kept as an entry with a null value.
        Map<String, Object> params = new HashMap<>();
        // The token is read again on every call, so a token changed by login or logout applies to
        // the next request. It goes in before the pairs, so a pair named "token" would replace it.
        params.put("token", GlobalVariables.getToken());
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // A name repeated later in the pairs overwrites the earlier value.
            params.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    public static void appVersion(HttpCallback<ResponseBaseBean> callback) {
        // The platform is always sent as "android".
        HttpClient.rxPost("appVersion", params("platform", "android"), callback);
    }

    public static void picCode(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("picCode", params(), callback);
    }

    /**
     * Sends a code to a phone number or e-mail address.
     *
     * @param type login (the picture code must match), register or reset
     */
    public static void sendCode(String to, String type, String picId, String picCode, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("sendCode", params("to", to, "type", type, "picId", picId, "picCode", picCode), callback);
    }

    public static void login(String mobile, String code, String picId, String picCode, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("login", params("mobile", mobile, "code", code, "picId", picId, "picCode", picCode), callback);
    }

    public static void register(String mobile, String code, String password, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("register", params("mobile", mobile, "code", code, "password", password), callback);
    }

    public static void resetPassword(String to, String code, String password, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("resetPassword", params("to", to, "code", code, "password", password), callback);
    }

    /** A page of the articles of one kind (regulation: statutes), with its search tags. */
    public static void helpListTag(String type, int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("helpListTag", params("type", type, "page", page), callback);
    }

    public static void hotLine(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("hotLine", params(), callback);
    }

    /** The profile of the user or lawyer with this chat name. */
    public static void userInfo(String hxUserId, HttpCallback<ResponseBaseBean> callback) {
        // The chat name is sent as hxName. The overload without it asks the same endpoint for the
        // user's own profile.
        HttpClient.rxPost("userInfo", params("hxName", hxUserId), callback);
    }

    /** Orders a consultation of a type with a lawyer, paid in coins; "continue" when one is still open. */
    public static void findConsult(int grade, String lawyerId, String type, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("findConsult", params("grade", grade, "lawyerId", lawyerId, "type", type), callback);
    }

    public static void cancelOrder(String wzid, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("cancelOrder", params("wzid", wzid), callback);
    }

    /** Notifies the lawyers again of a consultation order nobody has taken yet. */
    public static void orderNotifyDuty(String wzid, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("orderNotifyDuty", params("wzid", wzid), callback);
    }

    /** Starts the consultation that a lawyer has taken. */
    public static void askStartConsult(String wzid, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("askStartConsult", params("wzid", wzid), callback);
    }

    /** How many lawyers are on duty for free questions. */
    public static void askLawyerNumber(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("askLawyerNumber", params(), callback);
    }

    /** Asks any on-duty lawyer of a grade (1-3) a free question in some categories ("a,b"). */
    public static void askConsult(int grade, String category, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("askConsult", params("grade", grade, "category", category), callback);
    }

    /** The state of a waiting question: status 1 once a lawyer has taken it. */
    public static void askRefreshConsult(String wzid, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("askRefreshConsult", params("wzid", wzid), callback);
    }

    /** A page of the user's consultations, the newest first. */
    public static void userConsultList(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userConsultList", params("page", page), callback);
    }

    /** Leaves a message for the platform. */
    public static void leaveMessage(String text, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("leaveMessage", params("text", text), callback);
    }

    /** Asks the platform's experts a question on a topic, to be called back by name and phone. */
    public static void leaveMessage(String text, String topic, String name, String phone, HttpCallback<ResponseBaseBean> callback) {
        // This is the same endpoint as leaveMessage(text), with topic, name and phone added.
        HttpClient.rxPost("leaveMessage", params("text", text, "topic", topic, "name", name, "phone", phone), callback);
    }

    /** A page of the law books. */
    public static void listProducts(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("listProducts", params("page", page), callback);
    }

    /** A page of the lecture manuscripts. */
    public static void listPPt(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("listPPt", params("page", page), callback);
    }

    /** A page of the audio lectures. */
    public static void listAudio(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("listAudio", params("page", page), callback);
    }

    /** The academy's front page (the user must be logged in). */
    public static void userCourseIndex(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userCourseIndex", params(), callback);
    }

    /** The categories of contract templates and their kinds. */
    public static void userBatchCatV2(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userBatchCatV2", params(), callback);
    }

    /** A page of the templates of a kind whose title holds the search text. */
    public static void userBatchLst(String catId, int page, String search, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userBatchLst", params("catId", catId, "page", page, "search", search), callback);
    }

    /** A page of the templates the user bought. */
    public static void userBatchBought(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userBatchBought", params("page", page), callback);
    }

    /** A contract template as the user may have it. */
    public static void userBatchDetail(String uuid, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userBatchDetail", params("uuid", uuid), callback);
    }

    /** Orders a template; the reply holds what WeChat (isWX) or Alipay needs to pay it. */
    public static void userBatchBuy(String uuid, boolean isWX, HttpCallback<ResponseBaseBean> callback) {
        // payType is "wx" when isWX and "zfb" otherwise. userRecharge, userLitigatePay and
        // vipCardBuy map it the same way.
        HttpClient.rxPost("userBatchBuy", params("uuid", uuid, "payType", isWX ? "wx" : "zfb"), callback);
    }

    /** Sends a template the user may have to an e-mail address. */
    public static void userBatchEmail(String uuid, String email, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userBatchEmail", params("uuid", uuid, "email", email), callback);
    }

    /** The user's coin balance. */
    public static void userWallet(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userWallet", params(), callback);
    }

    /** Orders a top-up of the coins; the reply holds what WeChat (isWX) or Alipay needs to pay it. */
    public static void userRecharge(String amount, boolean isWX, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userRecharge", params("amount", amount, "payType", isWX ? "wx" : "zfb"), callback);
    }

    /** The paid top-ups: all (type "0") or those not yet invoiced ("1"). */
    public static void userRechargeList(String type, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userRechargeList", params("type", type), callback);
    }

    /** Applies for an invoice ("company" or "person") over top-ups (ids joined by commas), sent to the address. */
    public static void userApplyInvoice(String type, String invoiceName, String invoiceNo, String id, String name, String phone,
                                        String province, String city, String county, String address, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userApplyInvoice", params("type", type, "invoiceName", invoiceName, "invoiceNo", invoiceNo, "id", id,
                "name", name, "phone", phone, "province", province, "city", city, "county", county, "address", address), callback);
    }

    /** The user's invoices. */
    public static void userInvoiceList(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userInvoiceList", params(), callback);
    }

    /** The quote in coins of a case: its stage, party, amount in dispute (yuan) and place. */
    public static void userLitigateCalc(String type1, String type2, String amount, String address, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userLitigateCalc", params("type1", type1, "type2", type2, "amount", amount, "address", address), callback);
    }

    /** Orders a case of a kind (litigate, arbitrage, plead) from a lawyer; its quote is paid in coins. */
    public static void userLitigate(String lawId, String type1, String type2, String amount, String address, String phone, String text, String kind, HttpCallback<ResponseBaseBean> callback) {
        // The email is sent as an empty string.
        userLitigate(lawId, type1, type2, amount, address, phone, text, kind, "", callback);
    }

    public static void userLitigate(String lawId, String type1, String type2, String amount, String address, String phone, String text, String kind, String email, HttpCallback<ResponseBaseBean> callback) {
        // A null lawId is sent as "", so the field is always present. phone goes out as tel and
        // text as remark.
        HttpClient.rxPost("userLitigate", params("lawId", lawId == null ? "" : lawId, "type1", type1, "type2", type2, "amount", amount,
                "address", address, "tel", phone, "remark", text, "kind", kind, "email", email), callback);
    }

    /** A page of the user's lawsuits. */
    public static void userLitigateList(int page, HttpCallback<ResponseBaseBean> callback) {
        // The kind defaults to "litigate".
        userLitigateList(page, "litigate", callback);
    }

    /** A page of the user's cases of a kind (litigate, arbitrage, plead). */
    public static void userLitigateList(int page, String kind, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userLitigateList", params("page", page, "kind", kind), callback);
    }

    public static void userLitigateDetail(String id, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userLitigateDetail", params("id", id), callback);
    }

    /** Pays a case's quote; the reply holds what WeChat (isWX) or Alipay needs to pay it. */
    public static void userLitigatePay(String id, boolean isWX, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userLitigatePay", params("id", id, "payType", isWX ? "wx" : "zfb"), callback);
    }

    /** Confirms that the lawyer finished a paid case. */
    public static void userLitigateConfirm(String id, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userLitigateConfirm", params("id", id), callback);
    }

    /** Cancels a case no lawyer has quoted yet. */
    public static void userLitigateCancel(String id, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userLitigateCancel", params("id", id), callback);
    }

    public static void logout(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("logout", params(), callback);
    }

    /** Cities with their districts, for the lawyer filter. */
    public static void getCity(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("getCity", params(), callback);
    }

    /**
     * @param address "" for all, a city, or a city and its districts joined by commas
     * @param type    a case type's num, "" for all
     */
    public static void getLawListIsFree(String address, String type, int page, String search, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("getLawListIsFree", params("address", address, "type", type, "page", page, "search", search), callback);
    }

    public static void homePage(int page, String lawyerId, HttpCallback<ResponseBaseBean> callback) {
        // lawyerId is sent as lid.
        HttpClient.rxPost("homePage", params("page", page, "lid", lawyerId), callback);
    }

    /** Follows the lawyer, or no longer follows one already followed. */
    public static void focus(String lawyerId, HttpCallback<ResponseFocusBean> callback) {
        // This is the only endpoint whose callback takes ResponseFocusBean, since its reply
        // carries focus next to status and result.
        HttpClient.rxPost("focus", params("lid", lawyerId), callback);
    }

    /** The case types (legal fields) that lawyers are found by, in groups. */
    public static void getProfessionList(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("getProfessionList", params(), callback);
    }

    /** The case types (legal fields) that an order names, in groups. */
    public static void getProfessionLists(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("getProfessionLists", params(), callback);
    }

    /** Orders a lawyer's letter from the platform's lawyers. */
    public static void userLetter(String category, String name, String phone, String summary, String address, String email, HttpCallback<ResponseBaseBean> callback) {
        // lawId is null here, so the next overload sends it as "".
        userLetter(category, name, phone, summary, address, email, null, callback);
    }

    /** Orders a lawyer's letter, from the given lawyer when lawId is not null. */
    public static void userLetter(String category, String name, String phone, String summary, String address, String email, String lawId, HttpCallback<ResponseBaseBean> callback) {
        // name is sent as consignee and address as remark. A null lawId becomes "".
        HttpClient.rxPost("userLetter", params("category", category, "consignee", name, "tel", phone, "summary", summary,
                "remark", address, "email", email, "lawId", lawId == null ? "" : lawId), callback);
    }

    /** Reserves a meeting with a lawyer of a grade (1-3), the given one when lawId is not null. */
    public static void userReserve(String category, String name, String phone, String remark, String answerAt, String district, int level, String lawId, HttpCallback<ResponseBaseBean> callback) {
        // name is sent as consignee. A null lawId becomes "".
        HttpClient.rxPost("userReserve", params("category", category, "consignee", name, "tel", phone, "remark", remark,
                "answerAt", answerAt, "district", district, "level", level, "lawId", lawId == null ? "" : lawId), callback);
    }

    /** Orders the review of documents, sent as pictures in Base64. */
    public static void userInstrument(String category, String name, String phone, List<String> images, String remark, HttpCallback<ResponseBaseBean> callback) {
        // The images go out as one field holding their JSON array, so a list of a and b becomes
        // ["a","b"].
        HttpClient.rxPost("userInstrument", params("category", category, "consignee", name, "tel", phone,
                "images", new Gson().toJson(images), "remark", remark), callback);
    }

    /** A page of the user's lawyer letters. */
    public static void userLetterList(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userLetterList", params("page", page), callback);
    }

    public static void userLetterDetail(String id, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userLetterDetail", params("id", id), callback);
    }

    /** Confirms that a lawyer letter was done. */
    public static void userLetterConfirm(String id, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userLetterConfirm", params("id", id), callback);
    }

    /** A page of the user's lawyer reservations. */
    public static void userReserveList(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userReserveList", params("page", page), callback);
    }

    public static void userReserveDetail(String id, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userReserveDetail", params("id", id), callback);
    }

    /** Confirms that a reserved meeting took place. */
    public static void userReserveConfirm(String id, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userReserveConfirm", params("id", id), callback);
    }

    /** A page of the user's document reviews. */
    public static void userInstrumentList(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userInstrumentList", params("page", page), callback);
    }

    public static void userInstrumentDetail(String id, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userInstrumentDetail", params("id", id), callback);
    }

    /** Confirms that a document review was done. */
    public static void userInstrumentConfirm(String id, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userInstrumentConfirm", params("id", id), callback);
    }

    /** Cancels a lawyer letter, reservation or document review not yet taken by a lawyer. */
    public static void serviceCancelOrder(String id, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("serviceCancelOrder", params("id", id), callback);
    }

    /** The user's VIP state and what is left of its free lawyer letters, document checks and reservations. */
    public static void userVipInfo(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userVipInfo", params(), callback);
    }

    /** Orders a VIP card; the reply holds what WeChat (isWX) or Alipay needs to pay it. */
    public static void vipCardBuy(String cardId, boolean isWX, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("vipCardBuy", params("cardId", cardId, "payType", isWX ? "wx" : "zfb"), callback);
    }

    /** Activates a VIP card by its number and password (once). */
    public static void vipCardValidate(String cardNum, String cardPwd, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("vipCardValidate", params("cardNum", cardNum, "cardPwd", cardPwd), callback);
    }

    /** The user's VIP card: whether VIP, its title and end. */
    public static void vipCardDetail(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("vipCardDetail", params(), callback);
    }

    /** Company certification: the business licence picture (Base64), a contact name and phone. */
    public static void updateCompanyInfo(String pic, String name, String phone, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("updateCompanyInfo", params("pic", pic, "name", name, "phone", phone), callback);
    }

    /** The home page: banners, VIP state and cards, counts, the services ticker, contract kinds, an unpaid lawsuit. */
    public static void indexPageCombine(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("indexPageCombine", params(), callback);
    }

    /** The user's own profile (another user's is userInfo(hxUserId)). */
    public static void userInfo(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userInfo", params(), callback);
    }

    /** Saves the profile; head is the new picture in Base64, or "" to keep the old one. */
    public static void updateUserInfo(String head, String nickname, String sex, String email, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("updateUserInfo", params("head", head, "nickname", nickname, "sex", sex, "email", email), callback);
    }

    /** A page of the user's orders of every kind. */
    public static void userOrderList(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userOrderList", params("page", page), callback);
    }

    /** A page of the lawyers the user follows. */
    public static void userFocusList(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("userFocusList", params("page", page), callback);
    }

    /** The agent's summary: settled commission, agents under them, their own commission (%). */
    public static void proxyHomepage(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("proxyHomepage", params(), callback);
    }

    /** As proxyHomepage, with the commission (destCommission) the agent gives the agent lid under them. */
    public static void proxyHomepage(String lid, HttpCallback<ResponseBaseBean> callback) {
        // This is the same endpoint as proxyHomepage(), with lid added.
        HttpClient.rxPost("proxyHomepage", params("lid", lid), callback);
    }

    /** Sets the commission (%) of the agent lid under the user, at most the user's own. */
    public static void proxySetPrice(int percent, String lid, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("proxySetPrice", params("percent", percent, "lid", lid), callback);
    }

    /** A page of the friends the agent invited. */
    public static void proxyFriendList(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("proxyFriendList", params("page", page), callback);
    }

    /** A page of the agents under the user. */
    public static void proxyFollowList(int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("proxyFollowList", params("page", page), callback);
    }

    /** The agent's promotion link, with a title and text to share it with. */
    public static void proxyGetQrcode(HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("proxyGetQrcode", params(), callback);
    }

    /** Sends the agent's invitation to a phone number by SMS. */
    public static void proxySendInvite(String phone, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("proxySendInvite", params("phone", phone), callback);
    }

    /** A page of the agent's vouchers of a status: 0 not activated, 1 activated, 2 taken. */
    public static void proxyCardList(int status, int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("proxyCardList", params("status", status, "page", page), callback);
    }

    /** A page of the agent's voucher trades: type 0 sold, 1 orders bought from them. */
    public static void proxyCardHistory(int type, int page, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("proxyCardHistory", params("type", type, "page", page), callback);
    }

    /** Looks up one of the agent's vouchers that may be handed out, by its card number. */
    public static void proxyCardValidate(String sn, HttpCallback<ResponseBaseBean> callback) {
        HttpClient.rxPost("proxyCardValidate", params("sn", sn), callback);
    }

    /**
     * Hands the vouchers (card numbers, comma-separated) to the agent lid under the user, or, when
     * isHaveId, to the buyer of the order whose id lid is.
     */
    public static void proxyCardMalloc(String lid, String sns, boolean isHaveId, HttpCallback<ResponseBaseBean> callback) {
        // isHaveId is sent as the number 1 or 0.
        HttpClient.rxPost("proxyCardMalloc", params("lid", lid, "sns", sns, "isHaveId", isHaveId ? 1 : 0), callback);
    }
}
