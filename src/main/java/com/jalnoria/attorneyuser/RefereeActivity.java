package com.jalnoria.attorneyuser;

/** Court judgments (裁判文书): the articles of that kind, as company information shows its own. */
public class RefereeActivity extends EnterpriseMsgActivity {
    @Override
    protected String getType() {
        // The article type the inherited list asks for.
        return "referee";
    }

    @Override
    protected String getTitleText() {
        return "裁判文书";
    }
}
