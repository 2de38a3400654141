# Stand-in for the user's own IPTV panel (Xtream-style API): player_api.php, get.php (M3U),
# xmltv.php (XMLTV guide) and the stream files under /live, /movie and /series.
# Everything is computed from data/iptv.json, the request and the current time.
import base64, time, urllib.parse
from xml.sax.saxutils import escape, quoteattr

from common import file_resp, hls_playlist, js, load, media_path, text

DATA = load("iptv.json")
LIVE = {str(c["id"]): c for c in DATA["live"]}
MOVIES = {str(m["id"]): m for m in DATA["movies"]}
SERIES = {str(s["id"]): s for s in DATA["series"]}
CAT_NAMES = dict(DATA["live_categories"] + DATA["vod_categories"] + DATA["series_categories"])
ADDED = "1700000000"  # fixed "added" timestamp of every item


def episodes(series):
    """(season, number, episode id, title) for every episode; ids are sid*1000 + season*100 + n."""
    return [(s, n, str(series["id"] * 1000 + s * 100 + n), t)
            for s, titles in enumerate(series["seasons"], 1) for n, t in enumerate(titles, 1)]


EPISODES = {e[2]: s for s in DATA["series"] for e in episodes(s)}


def account(user, pw):
    return next((a for a in DATA["accounts"] if a["username"] == user and a["password"] == pw), None)


def exp_ts(acc):
    return (int(time.time()) // 86400 + acc["days_left"]) * 86400


def active(acc):
    return exp_ts(acc) > time.time()


def local_time(ts, fmt="%Y-%m-%d %H:%M:%S"):
    return time.strftime(fmt, time.localtime(ts))


def b64(s):
    return base64.b64encode(s.encode()).decode()


def programmes(ch, t0, t1):
    """Programmes overlapping [t0, t1): the channel's shows repeat in a cycle anchored at epoch 0."""
    if not ch["shows"]:
        return []
    cycle = sum(m for _, m in ch["shows"]) * 60
    start, out = (t0 // cycle) * cycle, []
    while start < t1:
        for title, minutes in ch["shows"]:
            end = start + minutes * 60
            if end > t0 and start < t1:
                out.append((start, end, title))
            start = end
    return out


def listing(ch, start, end, title, now):
    desc = f"{title} em {ch['name']}, das {local_time(start, '%H:%M')} às {local_time(end, '%H:%M')}."
    return {"id": str(start // 60), "epg_id": str(ch["id"]), "title": b64(title), "lang": "pt",
            "start": local_time(start), "end": local_time(end), "description": b64(desc),
            "channel_id": ch["epg"], "start_timestamp": str(start), "stop_timestamp": str(end),
            "now_playing": int(start <= now < end)}


def user_info(acc, host):
    now = int(time.time())
    return {"user_info": {"username": acc["username"], "password": acc["password"], "auth": 1,
                          "status": "Active" if active(acc) else "Expired", "exp_date": str(exp_ts(acc)),
                          "is_trial": "0", "active_cons": "0", "created_at": ADDED,
                          "max_connections": str(acc["max_connections"]),
                          "allowed_output_formats": acc["formats"]},
            "server_info": {"url": host.split(":")[0], "port": host.partition(":")[2] or "80",
                            "server_protocol": "http", "timezone": time.strftime("%Z"),
                            "timestamp_now": now, "time_now": local_time(now)}}


def img(base, kind, key):
    return f"{base}/img/{kind}/{key}.png"


def live_obj(i, c, base):
    return {"num": i, "name": c["name"], "stream_type": "live", "stream_id": c["id"],
            "stream_icon": img(base, "live", c["id"]), "epg_channel_id": c["epg"] or None,
            "added": ADDED, "category_id": c["cat"], "tv_archive": 0}


def movie_obj(i, m, base):
    return {"num": i, "name": m["name"], "stream_type": "movie", "stream_id": m["id"],
            "stream_icon": img(base, "movie", m["id"]), "rating": str(m["rating"]),
            "rating_5based": round(m["rating"] / 2, 1), "added": ADDED, "category_id": m["cat"],
            "container_extension": m["ext"]}


def series_obj(i, s, base):
    return {"num": i, "name": s["name"], "series_id": s["id"], "cover": img(base, "series", s["id"]),
            "plot": s["plot"], "cast": s["cast"], "director": s["director"], "genre": s["genre"],
            "releaseDate": f"{s['year']}-03-01", "rating": str(s["rating"]),
            "rating_5based": round(s["rating"] / 2, 1), "backdrop_path": [img(base, "backdrop", s["id"])],
            "category_id": s["cat"]}


def vod_info(m, base):
    if not m:
        return {"info": [], "movie_data": []}
    return {"info": {"movie_image": img(base, "movie", m["id"]), "releasedate": f"{m['year']}-05-10",
                     "director": m["director"], "cast": m["cast"], "plot": m["plot"], "age": m["age"],
                     "genre": m["genre"], "backdrop_path": [img(base, "backdrop", m["id"])],
                     "duration_secs": m["min"] * 60, "duration": "%02d:%02d:00" % divmod(m["min"], 60),
                     "audio": {"codec": "aac", "language": "por"}, "subtitles": ["por", "eng"],
                     "youtube_trailer": "", "rating": str(m["rating"])},
            "movie_data": {"stream_id": m["id"], "name": m["name"], "added": ADDED, "category_id": m["cat"],
                           "container_extension": m["ext"], "direct_source": ""}}


def series_info(s, base):
    if not s:
        return {"seasons": [], "info": [], "episodes": []}
    eps = {}
    for season, n, eid, title in episodes(s):
        info = {"releasedate": f"{int(s['year']) + season - 1}-0{min(n, 9)}-15", "duration": "00:45:00",
                "plot": f"Temporada {season}, episódio {n}: {title}.", "duration_secs": 2700}
        if season == 1:  # absolute artwork; later seasons use TMDB-style relative paths
            info["movie_image"] = f"https://image.tmdb.org/t/p/w500/ep{eid}.jpg"
        else:
            info["still_path"] = f"/ep{eid}.jpg"
        eps.setdefault(str(season), []).append({
            "id": eid, "episode_num": n, "title": f"{s['name']} - S{season:02d}E{n:02d} - {title}",
            "container_extension": "mp4", "info": info, "season": season, "direct_source": ""})
    seasons = [{"id": s["id"] * 10 + k, "name": f"Temporada {k}", "season_number": k, "episode_count": len(t),
                "cover": img(base, "season", f"{s['id']}-{k}")} for k, t in enumerate(s["seasons"], 1)]
    return {"seasons": seasons, "info": series_obj(0, s, base), "episodes": eps}


def player_api(q, base, host):
    acc = account(q.get("username", ""), q.get("password", ""))
    if not acc:
        return js({"user_info": {"auth": 0}})
    action = q.get("action", "")
    if not action:
        return js(user_info(acc, host))
    if not active(acc):
        return js([])
    cat = q.get("category_id", "")
    pick = lambda items: [x for x in items if not cat or x["cat"] == cat]
    now = int(time.time())
    if action in ("get_live_categories", "get_vod_categories", "get_series_categories"):
        return js([{"category_id": i, "category_name": n, "parent_id": 0} for i, n in DATA[action[4:]]])
    if action == "get_live_streams":
        return js([live_obj(i, c, base) for i, c in enumerate(pick(DATA["live"]), 1)])
    if action == "get_vod_streams":
        return js([movie_obj(i, m, base) for i, m in enumerate(pick(DATA["movies"]), 1)])
    if action == "get_series":
        return js([series_obj(i, s, base) for i, s in enumerate(pick(DATA["series"]), 1)])
    if action == "get_vod_info":
        return js(vod_info(MOVIES.get(q.get("vod_id", "")), base))
    if action == "get_series_info":
        return js(series_info(SERIES.get(q.get("series_id", "")), base))
    if action in ("get_short_epg", "get_simple_data_table"):
        ch = LIVE.get(q.get("stream_id", ""))
        if not ch:
            return js({"epg_listings": []})
        if action == "get_short_epg":  # what is on now, then the next ones, up to limit
            lim = q.get("limit", "4")
            progs = programmes(ch, now, now + 3 * 86400)[:int(lim) if lim.isdigit() and int(lim) else 4]
        else:  # the whole local day of today and tomorrow
            day0 = int(time.mktime(time.localtime(now)[:3] + (0, 0, 0, 0, 0, -1)))
            progs = programmes(ch, day0, day0 + 2 * 86400)
        return js({"epg_listings": [listing(ch, a, b, t, now) for a, b, t in progs]})
    return js([])


def m3u(q, base):
    """M3U playlist (attributes as in type=m3u_plus) of every live channel, movie and episode."""
    acc = account(q.get("username", ""), q.get("password", ""))
    if not acc or not active(acc):
        return text("", status=401)
    u, p = (urllib.parse.quote_plus(acc[k]) for k in ("username", "password"))
    ext = "m3u8" if q.get("output") in ("m3u8", "hls") else "ts"
    out = [f'#EXTM3U url-tvg="{base}/xmltv.php?username={u}&password={p}"']

    def add(name, path, logo, kind, group, epg=""):
        out.append(f'#EXTINF:-1 tvg-id={quoteattr(epg)} tvg-logo={quoteattr(logo)} tvg-type="{kind}" '
                   f'group-title={quoteattr(group)},{name}\n{base}/{path}')
    for c in DATA["live"]:
        add(c["name"], f"live/{u}/{p}/{c['id']}.{ext}", img(base, "live", c["id"]), "live",
            CAT_NAMES[c["cat"]], c["epg"])
    for m in DATA["movies"]:
        add(m["name"], f"movie/{u}/{p}/{m['id']}.{m['ext']}", img(base, "movie", m["id"]), "movie",
            "Filmes | " + CAT_NAMES[m["cat"]])
    for s in DATA["series"]:
        for season, n, eid, title in episodes(s):
            add(f"{s['name']} S{season:02d}E{n:02d} - {title}", f"series/{u}/{p}/{eid}.mp4",
                img(base, "series", s["id"]), "series", CAT_NAMES[s["cat"]])
    return text("\n".join(out) + "\n", "audio/x-mpegurl; charset=utf-8")


def xmltv(q, base):
    acc = account(q.get("username", ""), q.get("password", ""))
    if not acc or not active(acc):
        return text("", status=401)
    now = int(time.time())
    fmt = lambda t: time.strftime("%Y%m%d%H%M%S +0000", time.gmtime(t))
    out = ['<?xml version="1.0" encoding="UTF-8"?>', '<tv generator-info-name="stand-in">']
    live = DATA["live"]  # quality variants ("X HD", "X SD") share a guide id: listed once, at the first
    chans = [c for i, c in enumerate(live) if c["epg"] and c["epg"] not in [d["epg"] for d in live[:i]]]
    for c in chans:
        out.append(f'<channel id={quoteattr(c["epg"])}><display-name>{escape(c["name"])}</display-name>'
                   f'<icon src={quoteattr(img(base, "live", c["id"]))}/></channel>')
    for c in chans:
        for a, b, t in programmes(c, now - 6 * 3600, now + 30 * 3600):
            out.append(f'<programme start="{fmt(a)}" stop="{fmt(b)}" channel={quoteattr(c["epg"])}>'
                       f'<title lang="pt">{escape(t)}</title>'
                       f'<desc lang="pt">{escape(t)} em {escape(c["name"])}.</desc></programme>')
    out.append("</tv>")
    return text("\n".join(out) + "\n", "application/xml; charset=utf-8")


def stream(kind, user, pw, name, req):
    acc = account(user, pw)
    if not acc:
        return text("invalid credentials", status=401)
    if not active(acc):
        return text("account expired", status=403)
    sid, _, ext = name.partition(".")
    if kind == "live":
        if sid not in LIVE:
            return text("no such stream", status=404)
        if ext == "m3u8":
            if "m3u8" not in acc["formats"]:
                return text("output format not allowed", status=403)
            q = lambda v: urllib.parse.quote_plus(v)
            return hls_playlist(f"/hls/live/{q(user)}/{q(pw)}/{sid}/")
        if ext not in ("", "ts") or "ts" not in acc["formats"]:
            return text("output format not allowed", status=403)
        return file_resp(media_path("live.ts"), "video/mp2t", req)
    item = MOVIES.get(sid) if kind == "movie" else (sid in EPISODES and {"ext": "mp4"})
    if not item or ext != item["ext"]:
        return text("no such file", status=404)
    path = media_path(item.get("file", "clip." + ext))  # "file": a movie's own clip (e.g. long.mp4)
    return file_resp(path, "video/x-matroska" if ext == "mkv" else "video/mp4", req)


def handle(req):
    base = f"http://{req.host}"
    q = dict(req.query, **dict(urllib.parse.parse_qsl(req.body.decode())))  # GET or POST form
    if req.path == "/player_api.php":
        return player_api(q, base, req.host)
    if req.path == "/get.php":
        return m3u(q, base)
    if req.path == "/xmltv.php":
        return xmltv(q, base)
    parts = [urllib.parse.unquote_plus(x) for x in req.raw_path.split("/")[1:]]
    if len(parts) == 4 and parts[0] in ("live", "movie", "series"):
        return stream(parts[0], parts[1], parts[2], parts[3], req)
    return text("not found", status=404)
