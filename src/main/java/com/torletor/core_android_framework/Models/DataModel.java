package com.torletor.core_android_framework.Models;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The app backend's response envelope: a message model (error / warning / empty collection and
 * their texts), the logout flag and the response data, whose "data" entry is the payload.
 */
public class DataModel implements Serializable {
    private boolean doLogOut;
    private ResponseMsgModel responseMsgModel;
    private HashMap<String, Object> responseData;

    public boolean isDoLogOut() {
        return doLogOut;
    }

    public ResponseMsgModel getResponseMsgModel() {
        return responseMsgModel;
    }

    public HashMap<String, Object> getResponseData() {
        return responseData;
    }

    public static class ResponseMsgModel implements Serializable {
        private boolean isError;
        private boolean isWarning;
        private boolean isEmptyCollection;
        private String errorMessage;
        private String warningMessage;
        private String successMessage;

        public boolean isError() { return isError; }
        public boolean isWarning() { return isWarning; }
        public boolean isEmptyCollection() { return isEmptyCollection; }
        public String getErrorMessage() { return errorMessage; }
        public String getWarningMessage() { return warningMessage; }
        public String getSuccessMessage() { return successMessage; }
    }
}
