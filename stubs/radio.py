# Stand-in for the public radio station directory API (de1/nl1/all.api.radio-browser.info):
# /json/stations/search, /json/stations/byuuid, /json/url/{uuid} (click counting), and the
# stations' audio streams, served from the plain HTTP stand-in under /radio/.
import random, threading, unicodedata, urllib.parse, uuid

from common import LOCAL, hls_playlist, js, load, media_path, not_found, paced_stream, text

COUNTRIES = {"BR": "Brazil", "PT": "Portugal", "GB": "The United Kingdom Of Great Britain And Northern Ireland",
             "DE": "Germany", "US": "The United States Of America"}
STATIONS = load("radio.json")
for st in STATIONS:
    st["stationuuid"] = str(uuid.uuid5(uuid.NAMESPACE_URL, "stand-in-radio:" + st["name"]))
    st["clicktrend"] = 0
BY_UUID = {st["stationuuid"]: st for st in STATIONS}
LOCK = threading.Lock()


def fold(s):
    """Lowercase without accents, so 'Radio Mania' finds 'Rádio Mania'."""
    return "".join(c for c in unicodedata.normalize("NFKD", str(s).lower()) if not unicodedata.combining(c))


def ext(st):
    return "m3u8" if st.get("hls") else "aac" if st["codec"] == "AAC" else "mp3"


def station_json(st):
    url = f"{LOCAL}/radio/{st['stationuuid']}.{ext(st)}"
    return {"changeuuid": st["stationuuid"], "stationuuid": st["stationuuid"], "name": st["name"],
            "url": url, "url_resolved": url, "homepage": "https://radio.example/" + st["stationuuid"][:8],
            "favicon": f"{LOCAL}/img/radio/{st['stationuuid']}.png", "tags": st["tags"],
            "country": COUNTRIES.get(st["countrycode"], ""), "countrycode": st["countrycode"],
            "state": st["state"], "language": st["language"], "votes": st["votes"],
            "codec": st["codec"], "bitrate": st["bitrate"], "hls": st.get("hls", 0),
            "lastcheckok": st.get("lastcheckok", 1), "clickcount": st["clickcount"],
            "clicktrend": st["clicktrend"], "ssl_error": 0, "has_extended_info": False}


def truthy(v):
    return str(v).lower() in ("true", "1")


def search(q):
    """The filters and ordering the app sends: name, tag, countrycode, hidebroken, order, reverse,
    offset, limit. Text matches ignore case and accents; name and tag match substrings."""
    def match(st):
        return (fold(q.get("name", "")) in fold(st["name"])
                and any(fold(q.get("tag", "")) in fold(t) for t in st["tags"].split(","))
                and q.get("countrycode", st["countrycode"]).upper() == st["countrycode"]
                and not (truthy(q.get("hidebroken")) and st.get("lastcheckok", 1) == 0))

    found = [st for st in STATIONS if match(st)]
    order = q.get("order", "name")
    if order == "random":
        random.shuffle(found)
    else:
        num = order in ("votes", "clickcount", "bitrate", "clicktrend")
        found.sort(key=lambda st: st.get(order, 0) if num else fold(st.get(order, "")),
                   reverse=truthy(q.get("reverse")))
    off = int(q.get("offset") or 0)
    return found[off:off + int(q.get("limit") or 100000)]


def handle(req):
    q = dict(req.query, **dict(urllib.parse.parse_qsl(req.body.decode())))  # GET or POST form
    p = req.path.rstrip("/")
    if p in ("/json/stations/search", "/json/stations"):
        return js([station_json(st) for st in search(q)])
    if p.startswith("/json/stations/byuuid"):
        ids = q.get("uuids", "") or p.rpartition("/")[2]
        return js([station_json(BY_UUID[u.strip()]) for u in ids.split(",") if u.strip() in BY_UUID])
    if p.startswith("/json/url/"):
        st = BY_UUID.get(p.rpartition("/")[2])
        if not st:
            return js({"ok": False, "message": "station not found"}, 404)
        with LOCK:
            st["clickcount"] += 1
            st["clicktrend"] += 1
        return js({"ok": True, "message": "retrieved station url", "stationuuid": st["stationuuid"],
                   "name": st["name"], "url": station_json(st)["url"]})
    return not_found()


def stream(req):
    """/radio/<uuid>.<mp3|aac|m3u8>: an endless paced audio stream, or a live HLS playlist."""
    sid, _, kind = req.path.rpartition("/")[2].partition(".")
    st = BY_UUID.get(sid)
    if not st or kind != ext(st):
        return text("no such station", status=404)
    if kind == "m3u8":
        return hls_playlist(f"/hls/radio/{sid}/")
    resp = text("", "audio/mpeg" if kind == "mp3" else "audio/aac")
    resp.body = paced_stream(media_path("radio." + kind), 4)
    resp.headers = {"icy-name": st["name"], "icy-br": str(st["bitrate"])}
    return resp
