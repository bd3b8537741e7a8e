// Stand-in for the 7moor customer-service SDK (not served): holds the app's hook (names as the code has them).
package com.m7.imkfsdk.e;

public class a {
    private static final a INSTANCE = new a();
    private b hook;

    public static a a() {
        return INSTANCE;
    }

    public void a(b hook) {
        this.hook = hook;
    }
}
