#!/usr/bin/env python3
# Entry point of the local stand-in servers (test doubles; nothing here talks to the internet).
#   serve.py http   plain HTTP on 127.0.0.1:$STUB_HTTP_PORT (default 8089): the IPTV panel
#                   stand-in (iptv.py), plus radio audio streams and generated images.
#   serve.py https  HTTPS on 127.0.0.1:$STUB_HTTPS_PORT (default 443) with the certificate from
#                   run/, dispatching on the Host header to the fixed-host stand-ins.
#   serve.py probe  exits 0 when both servers answer.
import os, socket, ssl, sys, urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

import assets, iptv, radio, sports, update
from common import HERE, HTTP_PORT, Resp, file_resp, media_path, not_found, png

HTTPS_PORT = int(os.environ.get("STUB_HTTPS_PORT", "443"))
RUN = os.path.join(HERE, "run")

HTTPS_HOSTS = {
    "site.api.espn.com": sports.handle,
    "de1.api.radio-browser.info": radio.handle,
    "nl1.api.radio-browser.info": radio.handle,
    "all.api.radio-browser.info": radio.handle,
    "panel.example": update.handle,
    "raw.githubusercontent.com": assets.fonts,
    "image.tmdb.org": assets.tmdb,
}


def local_http(req):
    """Plain HTTP server: shared media first, everything else is the IPTV panel."""
    p = req.path
    if p == "/health":
        return Resp(200, b"ok", "text/plain")
    if p.startswith("/img/"):
        return png(p)
    if p.startswith("/radio/"):
        return radio.stream(req)
    if p.startswith("/hls/"):  # /hls/<anything>/<n>.ts: a segment of a live HLS playlist
        return file_resp(media_path("live.ts"), "video/mp2t", req)
    return iptv.handle(req)


class Request:
    def __init__(self, h, scheme):
        u = urllib.parse.urlsplit(h.path)
        self.method, self.scheme = h.command, scheme
        self.raw_path, self.path = u.path, urllib.parse.unquote(u.path)
        self.query = {k: v[0] for k, v in urllib.parse.parse_qs(u.query, keep_blank_values=True).items()}
        self.headers = h.headers
        self.host = h.headers.get("Host", f"127.0.0.1:{HTTP_PORT}")
        n = int(h.headers.get("Content-Length") or 0)
        self.body = h.rfile.read(n) if n else b""


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    scheme = "http"

    def handle_any(self):
        req = Request(self, self.scheme)
        try:
            if self.scheme == "https":
                fn = HTTPS_HOSTS.get(req.host.split(":")[0].lower())
                resp = fn(req) if fn else not_found("unknown host")
            else:
                resp = local_http(req)
        except Exception as e:  # a stand-in bug answers 500 instead of dropping the connection
            self.log_error("handler error: %r", e)
            resp = Resp(500, b'{"error":"internal"}')
        self.send_response(resp.status)
        self.send_header("Content-Type", resp.ctype)
        for k, v in resp.headers.items():
            self.send_header(k, v)
        body = resp.body
        if isinstance(body, bytes):
            self.send_header("Content-Length", str(len(body)))
            body = [body]
        else:  # endless stream: it ends when the client leaves
            self.send_header("Connection", "close")
            self.close_connection = True
        self.end_headers()
        try:
            for chunk in body if self.command != "HEAD" else []:
                self.wfile.write(chunk)
                self.wfile.flush()
        except OSError:
            self.close_connection = True

    do_GET = do_POST = do_HEAD = handle_any

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.scheme, fmt % args))


class HttpsHandler(Handler):
    scheme = "https"

    def setup(self):
        self.request.settimeout(30)
        self.request.do_handshake()
        super().setup()


def serve(kind):
    if kind == "http":
        srv = ThreadingHTTPServer(("127.0.0.1", HTTP_PORT), Handler)
    else:
        srv = ThreadingHTTPServer(("127.0.0.1", HTTPS_PORT), HttpsHandler)
        ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        ctx.load_cert_chain(os.path.join(RUN, "cert.pem"), os.path.join(RUN, "key.pem"))
        # The handshake runs lazily in the request thread, so one slow client can't block accept.
        srv.socket = ctx.wrap_socket(srv.socket, server_side=True, do_handshake_on_connect=False)
    srv.daemon_threads = True
    srv.serve_forever()


def probe():
    try:
        with socket.create_connection(("127.0.0.1", HTTP_PORT), 2) as s:
            s.sendall(b"GET /health HTTP/1.0\r\n\r\n")
            assert s.recv(64).startswith(b"HTTP/1.")
        ctx = ssl.create_default_context(cafile=os.path.join(RUN, "cert.pem"))
        with ctx.wrap_socket(socket.create_connection(("127.0.0.1", HTTPS_PORT), 2),
                             server_hostname="site.api.espn.com") as s:
            s.sendall(b"GET /health HTTP/1.0\r\nHost: site.api.espn.com\r\n\r\n")
            assert s.recv(64).startswith(b"HTTP/1.")
    except Exception:
        sys.exit(1)


if __name__ == "__main__":
    arg = sys.argv[1] if len(sys.argv) > 1 else ""
    if arg == "probe":
        probe()
    elif arg in ("http", "https"):
        serve(arg)
    else:
        sys.exit("usage: serve.py http|https|probe")
