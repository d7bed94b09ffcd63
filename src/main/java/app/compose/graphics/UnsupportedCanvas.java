/*
 * Implements the t_2 interface with every method throwing UnsupportedOperationException, so an
 * object of this type can stand wherever a t_2 is required while any call made on it fails at
 * once. No method reads its arguments or keeps state, so one instance can be shared, and null
 * arguments fail with the same exception rather than a NullPointerException.
 */
package app.compose.graphics;

import p1.h_2;
import p1.n0_2;
import p1.t_2;

/**
 * Final class with final methods, so no subclass can give any of these calls a body that works.
 */
public final class UnsupportedCanvas implements t_2 {
    @Override
    public final void a(float f, float f2, float f3, float f4, h_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(p1.g_2 image, long j, h_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(float f, float f2, float f3, float f4, int mode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void f(float f, float f2, float f3, float f4, float f5, float f6, h_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(p1.g_2 image, long j, long j2, long j3, long j4, h_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void i() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j(float f, float f2, float f3, float f4, float f5, float f6, h_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void k(long j, long j2, h_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void m(o1.d_2 rect, h_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n(n0_2 path, h_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void p() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void q(n0_2 path, int mode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void r(float[] fArr) {
        // The array is neither read nor changed before the throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s(float f, long j, h_2 paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Like every other member, this one leaves no partial effect behind when it throws.
     */
    @Override
    public final void u() {
        throw new UnsupportedOperationException();
    }
}
