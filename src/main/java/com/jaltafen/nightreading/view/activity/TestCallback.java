package com.jaltafen.nightreading.view.activity;

import c.c.a.a.b.b_2;

import e.f_2;

/**
 * The response body is read fully into memory, and the error and result hooks do nothing.
 */
class TestCallback extends b_2 {
    final TestActivity activity;

    TestCallback(TestActivity activity2) {
        this.activity = activity2;
    }

    public Object a(e.O response, int id) throws Exception {
        return response.a().w();
    }

    public void a(f_2 call, Exception e, int id) {
    }

    public void a(Object response, int id) {
    }
}
