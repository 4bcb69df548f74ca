/*
 * Only a namespace for the order data an H5 game sends; all the content is in the nested Params.
 */
package unnamed;

/** An order an H5 game places through its page's pay bridge. */
public class PayOrder {
    /** The game's order, as its page sends it; a field it leaves out is sent empty. */
    public static class Params {
        /**
         * The defaults come from the field initialisers, so a fresh Params returns "" from every
         * getter; cpFee is held as text like the rest, not as a number.
         */
        private String cpOrderId = "", appKey = "", serverId = "", childUserId = "", cpFee = "", subject = "", body = "",
                exInfo = "", cpCallbackUrl = "";

        public String getCpOrderId() {
            return cpOrderId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getServerId() {
            return serverId;
        }

        public String getChildUserId() {
            return childUserId;
        }

        public String getCpFee() {
            return cpFee;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }

        public String getExInfo() {
            return exInfo;
        }

        public String getCpCallbackUrl() {
            return cpCallbackUrl;
        }
    }
}
