# Stand-ins for two static file hosts: the font files on raw.githubusercontent.com
# (/google/fonts/main/ofl/<family>/<file>.ttf, answered with a font installed on this machine)
# and the poster images on image.tmdb.org (/t/p/<size>/<path>, answered with a generated PNG).
import glob, os, re

from common import file_resp, not_found, png

FONT = os.environ.get("STUB_FONT") or next(iter(
    glob.glob("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf") + sorted(glob.glob("/usr/share/fonts/**/*.ttf", recursive=True))), "")
FAMILIES = {"inter", "manrope", "montserrat", "poppins", "dmsans", "nunitosans", "opensans"}
FONT_PATH = re.compile(r"^/google/fonts/main/ofl/([a-z0-9]+)/[^/]+\.ttf$")
SIZES = {"w92": 92, "w154": 154, "w185": 185, "w300": 300, "w342": 342, "w500": 500, "w780": 780,
         "original": 500}


def fonts(req):
    m = FONT_PATH.match(req.path)
    if not m or m.group(1) not in FAMILIES or not os.path.exists(FONT):
        return not_found()
    return file_resp(FONT, "font/ttf", req)


def tmdb(req):
    parts = req.path.split("/", 4)  # ["", "t", "p", size, path]
    if len(parts) < 5 or parts[1:3] != ["t", "p"] or parts[3] not in SIZES or not parts[4]:
        return not_found()
    w = min(SIZES[parts[3]], 200) // 2  # kept small: at most 100x150
    return png(parts[4], w, w * 3 // 2)
