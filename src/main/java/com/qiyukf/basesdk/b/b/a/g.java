/*
 * Runs a connection pipeline over a transport. Handler nodes form a doubly linked list between a
 * fixed head (j) and a fixed tail (l). Outbound messages enter at the tail as tasks on the
 * executor d. Inbound bytes and the e() and f() events go to the node that the head's b() returns.
 * Connecting is asynchronous: the pending callback e and the timeout task f are shared by the
 * connect task, by b(), which completes the connect, and by f(), which cancels the timer.
 */
package com.qiyukf.basesdk.b.b.a;

import android.os.SystemClock;
import android.util.SparseArray;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;

public final class g{
    /**
     * Timeout task for a pending connect. Each new attempt replaces it, and it is cancelled once
     * b() finishes or f() runs.
     */
    private i f;
    /**
     * Callback of the connect in progress. While it is non-null, a second connect is refused and
     * the timeout may close the transport.
     */
    private c e;
    private com.qiyukf.basesdk.b.b.a.a a_3;
    private com.qiyukf.basesdk.b.b.c.f d;
    /**
     * Head node. The constructor links it and the tail c to each other, so the list always has at
     * least these two nodes.
     */
    private j b;
    private l c;
    /**
     * Carries one outbound message to a node's handler when run. If the transport check
     * a_3.b().b() is false, it fails the callback instead.
     */
    private final class a implements Runnable {
        private d b;
        private Object c;
        private c d;

        public a(d node, Object message, c callback) {
            this.b = node;
            this.c = message;
            this.d = callback;
        }

        @Override
        public final void run() {
            try {
                d node = this.b;
                Object message = this.c;
                c callback = this.d;
                if (a_3.b().b()) {
                    com.qiyukf.basesdk.b.b.c.g handler = node.e();
                    if(handler!=null){
                        handler.a(message,callback);
                    }

                } else {
                callback.a(com.qiyukf.basesdk.b.b.e.a.a(a_3));
                }
            } finally {
                // Drops the references after every run, whether or not the handler threw, so a
                // finished task holds nothing.
                b = null;
                c = null;
                d = null;
            }
        }
    }

    public g(com.qiyukf.basesdk.b.b.a.a transport, com.qiyukf.basesdk.b.b.c.f executor) {
        this.a_3 = transport;
        this.d = executor;
        this.b = new j(this);
        this.c = new l(this);
        // Links head and tail in both directions; a(channel) relies on this to insert nodes
        // between them.
        this.b.c = this.c;
        this.c.b = this.b;
    }

    /**
     * Takes the pending connect callback and clears it before completing it, so a second call
     * finds null and does nothing. A null error means success.
     */
    final void b(Throwable error) {
        c callback = this.e;
        this.e = null;
        if (callback != null) {
            if (error != null) {
                callback.a(error);
            } else {
                callback.b();
            }
        }
    }

    // Makes sure the selection key is registered for read events.
    private void g() {
        try {
            SelectionKey selectionKey = a_3.f();
            if (!selectionKey.isValid()) {
                return;
            }
            int ops = selectionKey.interestOps();
            if ((ops & SelectionKey.OP_READ) == 0) {
                selectionKey.interestOps(ops | SelectionKey.OP_READ);
            }
        } catch (final Exception e) {
            d.execute(new Runnable() {
                @Override
                public final void run() {
                    b.a(e);
                }
            });
            a_3.e();
        }
    }

    public final com.qiyukf.basesdk.b.b.a.a a() {
        return a_3;
    }

    /**
     * Returns at once. The send runs later on the executor, starting at the tail node, and its
     * outcome arrives through the returned callback.
     */
    public final c a(Object message) {
        c callback = new c(this.a_3);
        g.a sendTask = new g.a(this.c, message, callback);
        com.qiyukf.basesdk.b.b.e.a.a(this.d, sendTask);
        return callback;
    }

    /**
     * Runs the whole connect on the executor and returns its callback at once. It fails fast if a
     * connect is pending, then configures the transport and lets the initializer add handlers. It
     * then asks the tail's node to connect: true means connected now, and false leaves the result
     * to b() or the timeout.
     */
    public final c a(final String host, final int port, final SparseArray<Object> transportConfig, final e initializer, final long timeoutMillis) {
        final c result = new c(this.a_3);
        d.execute(new Runnable() {
            @Override
            public final void run() {
                if (e != null) {
                    result.a(new b("Already in connection progress"));
                    return;
                }
                try {
                    a_3.a(transportConfig);
                    initializer.a(g.this);
                } catch (Throwable e) {
                    // A failed setup closes the transport before the caller's callback is failed.
                    a_3.e();
                    result.a(e);
                    return;
                }

                InetSocketAddress socketAddress = new InetSocketAddress(host, port);
                d node = c.c();
                if (node != null) {
                    try {
                        if (((com.qiyukf.basesdk.b.b.c.g) node.g()).a(socketAddress)) {
                            g();
                            result.b();
                            return;
                        }
                        // Marks the attempt pending before the timer is created, so the timer's
                        // check of e sees this attempt.
                        e = result;
                        // Cancels any earlier timer so that only one deadline is live.
                        if (f != null) {
                            f.b();
                        }
                        // Closes the transport if the connection is still pending when the deadline passes.
                        f = new i(g.this, SystemClock.elapsedRealtime() + timeoutMillis) {
                            @Override
                            public final void c() {
                                if (g.this.e != null) {
                                    g.this.a_3.e();
                                }
                            }
                        };
                        // Hands the timer to the executor. With timeoutMillis 5000 at
                        // elapsedRealtime 1000, the deadline is 6000.
                        d.a(f);
                    } catch (Exception e) {
                        result.a(e);
                    }
                }
            }
        });
        return result;
    }

    /**
     * Inserts the channel's new node just before the tail, so nodes keep the order they were added
     * in: adding X then Y gives head, X, Y, tail.
     */
    public final void a(com.qiyukf.basesdk.b.b.c.c channel) {
        d node = new h(this, channel);
        channel.a(node);
        node.c = c;
        node.b = c.b;
        c.b.c = node;
        c.b = node;
    }

    public final void a(Throwable error) {
        b.a(error);
    }

    final void a(ByteBuffer buffer) {
        d node = b.b();
        if (node != null) {
            ((com.qiyukf.basesdk.b.b.c.d) node.g()).a(buffer);
        }
    }

    /**
     * Completes a pending connect. On success the callback gets b(), and read interest is turned
     * on if the state check passes; any throw fails the callback instead. The finally cancels the
     * timer and clears e in every case, so a late timeout cannot close the transport.
     */
    public final void b() {
        try {
            a_3.b().f();
            b(null);
            if (a_3.b().b()) {
                g();
            }
        } catch (Throwable error) {
            b(error);
        } finally {
            if (f != null) {
                f.b();
                f = null;
            }
            e = null;
        }
    }

    /**
     * Runs the call directly when d.h() is true and otherwise queues the same call on the
     * executor. Each call gets a fresh callback.
     */
    public final void c() {
        if (d.h()) {
            c.e().a(new c(a_3));
            return;
        }
        com.qiyukf.basesdk.b.b.e.a.a(d, new Runnable() {
            @Override
            public final void run() {
                c.e().a(new c(a_3));
            }
        });
    }
    public final com.qiyukf.basesdk.b.b.c.f d() {
        return d;
    }

    final void e() {
        d node = b.b();
        if (node != null) {
            ((com.qiyukf.basesdk.b.b.c.d) node.g()).i();
        }
    }

    /**
     * Unlike e(), this also cancels the connect timer.
     */
    final void f() {
        d node = b.b();
        if (node != null) {
            ((com.qiyukf.basesdk.b.b.c.d) node.g()).h();
        }
        if (f != null) {
            f.b();
            f = null;
        }
    }
}
