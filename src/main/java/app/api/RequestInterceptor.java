package app.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kb.f0_2;
import kb.g0_2;

/**
 * Rebuilds the outgoing request from its url, method, headers, body and tags, then passes it down
 * the chain.
 */
public final class RequestInterceptor implements kb.w_2 {
    public static final RequestInterceptor instance = new RequestInterceptor();

    @Override
    public final g0_2 a(kb.w_2.a_2 chain) {
        ob.g_2 realChain = (ob.g_2) chain;
        kb.c0_2 request = realChain.f;

        new LinkedHashMap<>();
        kb.v_2 url = request.b_4;
        String method = request.c;
        f0_2 body = request.e;
        Map map;
        if (request.f.isEmpty()) {
            map = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f;
            map = new LinkedHashMap<>(requestTags);
        }
        Map tags;
        kb.u_2.a_2 webHeaders = request.d.e();

        // A request without a url stops here with an IllegalStateException.
        if (url != null) {
            kb.u_2 headers = webHeaders.d();
            byte[] bytes = lb.c_2.a;
            // No tags gives a shared empty map. Otherwise the tags are an unmodifiable copy, so
            // later changes to map cannot reach the new request.
            if (map.isEmpty())
                tags = sa.j_2.m;
            else {
                tags = Collections.unmodifiableMap(new LinkedHashMap<>(map));
            }

            return realChain.c(new kb.c0_2(url, method, headers, body, tags));
        } else throw new IllegalStateException(("url == null").toString());
    }
}
