# Shared helpers for the local stand-in servers (test doubles for the app's outside servers):
# responses, data loading, generated PNG images, media files with Range support, paced streams.
import json, os, struct, time, zlib

HERE = os.path.dirname(os.path.abspath(__file__))
HTTP_PORT = int(os.environ.get("STUB_HTTP_PORT", "8089"))
LOCAL = f"http://127.0.0.1:{HTTP_PORT}"  # base of the plain HTTP stand-in (media, images)


class Resp:
    def __init__(self, status=200, body=b"", ctype="application/json; charset=utf-8", headers=None):
        self.status, self.body, self.ctype, self.headers = status, body, ctype, dict(headers or {})


def js(obj, status=200):
    return Resp(status, json.dumps(obj, ensure_ascii=False).encode())


def text(s, ctype="text/plain; charset=utf-8", status=200):
    return Resp(status, s.encode(), ctype)


def not_found(msg="not found"):
    return js({"error": msg}, 404)


def load(name):
    with open(os.path.join(HERE, "data", name), encoding="utf-8") as f:
        return json.load(f)


def media_path(name):
    return os.path.join(HERE, "media", name)


def crc(s):
    return zlib.crc32(s.encode())


def png(seed, w=100, h=150):
    """Small poster-like PNG: a vertical gradient in a colour derived from seed."""
    c = crc(seed)
    r, g, b = 60 + c % 160, 60 + (c >> 8) % 160, 60 + (c >> 16) % 160
    rows = b"".join(
        b"\0" + bytes((r * (h + y) // (2 * h), g * (h + y) // (2 * h), b * (h + y) // (2 * h))) * w
        for y in range(h))

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data))
    body = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))
    return Resp(200, body, "image/png", {"Cache-Control": "max-age=3600"})


def file_resp(path, ctype, req):
    """Serves a file, answering a single 'Range: bytes=a-b' request with 206."""
    with open(path, "rb") as f:
        data = f.read()
    rng = req.headers.get("Range", "")
    if rng.startswith("bytes=") and "," not in rng:
        a, _, b = rng[6:].partition("-")
        start = int(a) if a else max(0, len(data) - int(b or 0))
        end = min(int(b), len(data) - 1) if a and b else len(data) - 1
        if start >= len(data) or start > end:
            return Resp(416, b"", ctype, {"Content-Range": f"bytes */{len(data)}"})
        return Resp(206, data[start:end + 1], ctype,
                    {"Content-Range": f"bytes {start}-{end}/{len(data)}", "Accept-Ranges": "bytes"})
    return Resp(200, data, ctype, {"Accept-Ranges": "bytes"})


def paced_stream(path, seconds, max_seconds=3600):
    """Endless live-like stream: the file repeated, paced to play speed (capped at max_seconds)."""
    with open(path, "rb") as f:
        data = f.read()
    per_sec = max(1, int(len(data) / seconds))

    def gen():
        t0 = time.time()
        sent = 0
        while time.time() - t0 < max_seconds:
            for i in range(0, len(data), per_sec // 2):
                chunk = data[i:i + per_sec // 2]
                yield chunk
                sent += len(chunk)
                ahead = sent / per_sec - (time.time() - t0) - 2  # keep ~2 s buffered ahead
                if ahead > 0:
                    time.sleep(ahead)
    return gen()


def hls_playlist(seg_prefix, seg_seconds=4, window=3):
    """Live sliding-window HLS playlist; every segment is the same TS clip, so each is marked a
    discontinuity. The media sequence follows the wall clock."""
    last = int(time.time()) // seg_seconds
    first = last - window + 1
    lines = ["#EXTM3U", "#EXT-X-VERSION:3", f"#EXT-X-TARGETDURATION:{seg_seconds + 1}",
             f"#EXT-X-MEDIA-SEQUENCE:{first}", f"#EXT-X-DISCONTINUITY-SEQUENCE:{first}"]
    for n in range(first, last + 1):
        if n != first:
            lines.append("#EXT-X-DISCONTINUITY")
        lines += [f"#EXTINF:{seg_seconds}.0,", f"{seg_prefix}{n}.ts"]
    return text("\n".join(lines) + "\n", "application/vnd.apple.mpegurl")
