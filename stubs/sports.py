# Stand-in for the sports scoreboard/standings API (site.api.espn.com):
#   /apis/site/v2/sports/{sport}/{league}/scoreboard[?dates=yyyyMMdd]
#   /apis/v2/sports/{sport}/{league}/standings
# Events are generated per league and local date from data/sports.json (seeded, so a date always
# gives the same games); their state comes from the current time, and today one game per league
# is always in progress. Standings are computed from a simulated season.
import datetime, random, re, time

from common import LOCAL, crc, js, load, not_found

LEAGUES = load("sports.json")
# minutes of play, local start slots, score range, (periods, minutes per period)
TEAM_SPORTS = {
    "soccer": (115, ["13:00", "16:00", "18:30", "21:30"], (0, 4), (2, 45)),
    "basketball": (150, ["19:00", "20:30", "22:00"], (85, 125), (4, 12)),
    "football": (195, ["14:00", "17:25", "21:15"], (6, 38), (4, 15)),
    "hockey": (160, ["19:00", "20:00", "21:30"], (1, 6), (3, 20)),
    "baseball": (180, ["13:05", "19:10", "20:40"], (1, 9), (9, 0)),
}
ROUNDS = ["Primeira Rodada", "Oitavas de Final", "Quartas de Final"]
F1_DAYS = [[("FP1", "11:30", 60), ("FP2", "15:00", 60)], [("FP3", "11:30", 60), ("Qual", "15:00", 60)],
           [("Race", "14:00", 120)]]


def day_start(ymd):
    return int(time.mktime(time.strptime(ymd, "%Y%m%d")))


def today():
    return time.strftime("%Y%m%d")


def ordinal(ymd):
    return datetime.date(int(ymd[:4]), int(ymd[4:6]), int(ymd[6:])).toordinal()


def shift(ymd, days):
    return datetime.date.fromordinal(ordinal(ymd) + days).strftime("%Y%m%d")


def iso(ts):
    return time.strftime("%Y-%m-%dT%H:%MZ", time.gmtime(ts))


def seeded(*parts):
    return random.Random(crc("|".join(map(str, parts))))


def at(ymd, hhmm):
    h, m = hhmm.split(":")
    return day_start(ymd) + int(h) * 3600 + int(m) * 60


def begin(i, ymd, planned, minutes, now):
    """Planned start; but today the first event of a league starts at the latest multiple of its
    length since midnight, so it is always in progress."""
    if i or ymd != today():
        return planned
    d0 = day_start(ymd)
    return d0 + (now - d0) // (minutes * 60) * minutes * 60


def eid(path, ymd, i, start):
    return f"{crc(path) % 9000 + 1000}{ymd[2:]}{i}{(start - day_start(ymd)) // 60}"


def status(start, minutes, now, live_detail=lambda frac: "", final="Final"):
    """(state, fraction played, status object) of an event at the current time."""
    frac = min(1.0, max(0.0, (now - start) / (minutes * 60)))
    state = "pre" if now < start else "post" if frac >= 1 else "in"
    detail = {"pre": time.strftime("%d/%m - %H:%M", time.localtime(start)), "post": final,
              "in": live_detail(frac)}[state]
    return state, frac, {"type": {"state": state, "completed": state == "post", "detail": detail,
                                  "shortDetail": detail}}


def clock(sport, frac):
    periods, length = TEAM_SPORTS[sport][3]
    if sport == "soccer":  # two halves and a 15 minute break
        m = int(frac * 105)
        return f"{m + 1}'" if m < 45 else "HT" if m < 60 else f"{min(m - 14, 90)}'"
    p = min(periods - 1, int(frac * periods))
    if sport == "baseball":
        return ("Top" if frac * periods * 2 % 2 < 1 else "Bot") + f" {p + 1}th"
    left = int(length * 60 * (1 - (frac * periods - p)))
    return f"{left // 60}:{left % 60:02d} - {['1st', '2nd', '3rd', '4th'][p]}"


def team(t):
    """'Name|Short|ABBR', or 'Name|ABBR' when the short name is the name."""
    f = t.split("|")
    name, short, abbr = f if len(f) == 3 else (f[0], f[0], f[1])
    return {"id": str(crc(name) % 100000), "displayName": name, "shortDisplayName": short,
            "abbreviation": abbr, "color": "%06x" % (crc(abbr) & 0xFFFFFF),
            "logo": f"{LOCAL}/img/team/{abbr}.png"}


def athlete(p):
    name, short, cc = (p.split("|") + [p, ""])[:3]
    return {"displayName": name, "fullName": name, "shortName": short,
            "flag": {"href": f"{LOCAL}/img/flag/{cc}.png"} if cc else {}}


def duelist(k, p, state, winner):
    return {"id": str(crc(p) % 100000), "order": k + 1, "winner": state == "post" and k == winner,
            "athlete": athlete(p)}


def team_events(path, lg, ymd, now):
    sport = path.split("/")[0]
    minutes, slots, (lo, hi), _ = TEAM_SPORTS[sport]
    r = seeded(path, ymd)
    teams = lg["teams"][:]
    r.shuffle(teams)
    starts = sorted(at(ymd, s) for s in r.sample(slots, min(len(slots), len(teams) // 2, r.randint(2, 3))))
    events = []
    for i, start in enumerate(starts):
        start = begin(i, ymd, start, minutes, now)
        home, away = teams[2 * i], teams[2 * i + 1]
        finals = [r.randint(lo, hi), r.randint(lo, hi)]
        if sport != "soccer" and finals[0] == finals[1]:
            finals[0] += 1
        state, frac, st = status(start, minutes, now, lambda f: clock(sport, f), "FT" if sport == "soccer" else "Final")
        scores = [int(x * frac) for x in finals]
        record = lambda: "%d-%d-%d" % (r.randint(0, 12), r.randint(0, 6), r.randint(0, 12))
        comps = [{"id": team(t)["id"], "homeAway": side, "winner": state == "post" and scores[k] > scores[1 - k],
                  "score": str(scores[k]), "team": team(t), "records": [{"summary": record()}]}
                 for k, (t, side) in enumerate([(home, "home"), (away, "away")])]
        events.append({"id": eid(path, ymd, i, start), "date": iso(start), "status": st,
                       "name": f"{team(away)['displayName']} at {team(home)['displayName']}",
                       "competitions": [{"id": eid(path, ymd, i, start), "date": iso(start), "competitors": comps,
                                         "venue": {"fullName": f"Arena {team(home)['shortDisplayName']}"},
                                         "broadcasts": [{"names": [r.choice(lg["tv"])]}]}]})
    return events


def tennis_events(path, lg, ymd, now):
    r = seeded(path, ymd)
    tname, venue = lg["tournaments"][ordinal(ymd) // 7 % len(lg["tournaments"])].split("|")
    players = lg["players"][:]
    r.shuffle(players)
    comps = []
    for i, hhmm in enumerate(["11:00", "13:00", "15:00"][:len(players) // 2]):
        start = begin(i, ymd, at(ymd, hhmm), 120, now)
        winner = r.randint(0, 1)
        sets = [(6, r.randint(0, 4)) for _ in range(2)]  # (winner's games, loser's games)
        if r.random() < 0.5:  # three sets: the loser takes the middle one
            sets.insert(1, (r.randint(2, 4), 6))
        state, frac, st = status(start, 120, now, lambda f: f"Set {int(f * len(sets)) + 1}")
        done = sets[:{"pre": 0, "in": int(frac * len(sets)), "post": len(sets)}[state]]
        pair = [dict(duelist(k, p, state, winner), linescores=[
            {"value": g[k != winner], "winner": (g[0] > g[1]) == (k == winner)} for g in done])
            for k, p in enumerate(players[2 * i:2 * i + 2])]
        comps.append({"id": eid(path, ymd, i, start), "date": iso(start), "status": st, "competitors": pair,
                      "venue": {"fullName": venue}, "round": {"displayName": r.choice(ROUNDS)}})
    return [{"id": f"{crc(tname) % 1000}{ymd}", "name": tname, "date": iso(at(ymd, "10:00")),
             "groupings": [{"grouping": {"displayName": lg["draw"]}, "competitions": comps}]}]


def race_events(path, lg, ymd, now):
    r = seeded(path, ymd)
    day = ordinal(ymd)
    gp, circuit = lg["races"][day // 3 % len(lg["races"])].split("|")
    comps = []
    for i, (abbr, hhmm, minutes) in enumerate(F1_DAYS[day % 3]):
        start = begin(i, ymd, at(ymd, hhmm), minutes, now)
        state, frac, st = status(start, minutes, now, lambda f: f"Volta {int(f * 60) + 1}/60" if abbr == "Race" else "Em andamento")
        drivers = sorted(lg["players"], key=lambda _: r.random())
        comps.append({"id": eid(path, ymd, i, start), "date": iso(start), "type": {"abbreviation": abbr},
                      "status": st, "broadcasts": [{"names": lg["tv"]}],
                      "competitors": [{"order": k + 1, "athlete": athlete(d)} for k, d in enumerate(drivers)]})
    return [{"id": str(day), "name": gp, "date": comps[0]["date"], "circuit": {"fullName": circuit},
             "competitions": comps}]


def fight_events(path, lg, ymd, now):
    r = seeded(path, ymd)
    fighters = sorted(lg["players"], key=lambda _: r.random())
    comps = []
    for i in range(len(fighters) // 2):
        start = begin(i, ymd, at(ymd, "20:00") + i * 1800, 25, now)
        state, frac, st = status(start, 25, now, lambda f: f"R{int(f * 5) + 1}")
        winner = r.randint(0, 1)
        pair = [dict(duelist(k, f, state, winner), records=[{"summary": f.split("|")[3]}])
                for k, f in enumerate(fighters[2 * i:2 * i + 2])]
        comps.append({"id": eid(path, ymd, i, start), "date": iso(start), "status": st, "competitors": pair,
                      "venue": {"fullName": lg["venues"][crc(ymd) % len(lg["venues"])]},
                      "type": {"abbreviation": "Card Principal" if i >= 2 else "Preliminares"},
                      "broadcast": lg["tv"][0]})
    a, b = (x["athlete"]["displayName"] for x in comps[-1]["competitors"])
    return [{"id": f"{crc(path) % 900 + 100}{ymd}", "name": f"UFC Fight Night: {a} vs. {b}",
             "date": comps[0]["date"], "competitions": comps}]


def golf_events(path, lg, ymd, now):
    """Four-day tournaments back to back; the one covering the requested day is returned."""
    block = ordinal(ymd) // 4
    first = datetime.date.fromordinal(block * 4).strftime("%Y%m%d")
    start, minutes = at(first, "08:00"), (3 * 24 + 12) * 60
    r = seeded(path, block)
    name, venue = lg["tournaments"][block % len(lg["tournaments"])].split("|")
    state, frac, st = status(start, minutes, now, lambda f: f"Rodada {int(f * 4) + 1}")
    players = sorted(lg["players"], key=lambda _: r.random())
    totals = sorted(r.randint(-18, 4) for _ in players)
    fmt = lambda v: "E" if v == 0 else f"{v:+d}"
    comps = [{"id": str(crc(p) % 100000), "order": k + 1, "athlete": athlete(p),
              "score": fmt(int(totals[k] * frac)) if state != "pre" else ""} for k, p in enumerate(players)]
    return [{"id": f"4{block}", "name": name, "date": iso(start), "endDate": iso(start + minutes * 60),
             "status": st, "competitions": [{"id": f"4{block}", "date": iso(start), "status": st,
                                             "venue": {"fullName": venue}, "competitors": comps}]}]


KINDS = {"tennis": tennis_events, "race": race_events, "fight": fight_events, "golf": golf_events}


def scoreboard(path, lg, q):
    now = int(time.time())
    dates = q.get("dates", "")
    if dates:
        if not re.fullmatch(r"\d{8}", dates):
            return js({"code": 400, "message": "invalid dates"}, 400)
        days = [dates]
    elif lg.get("kind"):  # the undated board of individual sports spans yesterday..+3 days
        days = [shift(today(), k) for k in range(-1, 4)]
    else:
        days = [today()]
    gen = KINDS.get(lg.get("kind"), team_events)
    events, seen = [], set()
    for d in days:
        for ev in gen(path, lg, d, now):
            if ev["id"] not in seen:  # a golf tournament spans several days
                seen.add(ev["id"])
                events.append(ev)
    slug = path.split("/")[1]
    return js({"leagues": [{"id": str(crc(path) % 1000), "name": lg["name"], "abbreviation": slug.upper(),
                            "slug": slug, "logos": [{"href": f"{LOCAL}/img/league/{slug}.png"}]}],
               "day": {"date": f"{days[0][:4]}-{days[0][4:6]}-{days[0][6:]}"}, "events": events})


def standings(path, lg):
    """Round-robin season simulated up to the current week; groups when the league has them."""
    sport = path.split("/")[0]
    lo, hi = TEAM_SPORTS[sport][2]
    week = int(time.strftime("%U")) + 1
    children = []
    per = len(lg["teams"]) // lg.get("groups", 1)
    for g in range(lg.get("groups", 1)):
        names = lg["teams"][g * per:(g + 1) * per]
        rows = {t: [0, 0, 0, 0, 0] for t in names}  # wins, draws, losses, for, against
        ring = names[:]
        for rnd in range(min(week, 2 * (len(names) - 1))):
            r = seeded(path, "season", rnd)
            for i in range(len(ring) // 2):
                a, b = ring[i], ring[-1 - i]
                ga, gb = r.randint(lo, hi), r.randint(lo, hi)
                if sport != "soccer" and ga == gb:
                    ga += 1
                for t, f, against in ((a, ga, gb), (b, gb, ga)):
                    rows[t][0 if f > against else 1 if f == against else 2] += 1
                    rows[t][3] += f
                    rows[t][4] += against
            ring = [ring[0], ring[-1]] + ring[1:-1]  # circle method
        pts = lambda w: 3 * w[0] + w[1] if sport == "soccer" else w[0]
        order = sorted(names, key=lambda t: (-pts(rows[t]), rows[t][4] - rows[t][3], -rows[t][3]))
        stat = lambda n, v, dv=None: {"name": n, "type": n.lower(), "value": v, "displayValue": dv or str(v)}

        def stats(k, t):
            w, d, l, f, a = rows[t]
            out = [stat("rank", k + 1), stat("gamesPlayed", w + d + l), stat("wins", w), stat("losses", l),
                   stat("pointsFor", f), stat("pointsAgainst", a), stat("pointDifferential", f - a, "%+d" % (f - a))]
            return out + ([stat("ties", d), stat("points", pts(rows[t]))] if sport == "soccer" else [])
        entries = [{"team": {**team(t), "logos": [{"href": team(t)["logo"]}]}, "stats": stats(k, t)}
                   for k, t in enumerate(order)]
        gname = f"Grupo {'ABCDEFGH'[g]}" if lg.get("groups") else lg["name"]
        children.append({"name": gname, "abbreviation": gname, "standings": {"name": gname, "entries": entries}})
    return js({"name": lg["name"], "children": children})


def handle(req):
    m = re.fullmatch(r"/apis/(site/v2|v2)/sports/([a-z]+/[a-z0-9._]+)/(scoreboard|standings)", req.path)
    if not m:
        return not_found()
    lg = LEAGUES.get(m.group(2))
    if m.group(3) == "scoreboard" and m.group(1) == "site/v2":
        return scoreboard(m.group(2), lg, req.query) if lg else js({"leagues": [], "events": []})
    if m.group(3) == "standings" and m.group(1) == "v2":
        return standings(m.group(2), lg) if lg and not lg.get("kind") else js({"children": []})
    return not_found()
