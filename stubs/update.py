# Stand-in for the app's update panel (https://panel.example/painel): answers
# POST /painel/api/v1/update_check.php from the shipped release record (data/release.json) and
# serves the release file, whose size and SHA-256 are computed from the file itself.
import hashlib, json, urllib.parse

from common import file_resp, js, load, media_path, not_found

BASE = "/painel/"


def handle(req):
    rel = load("release.json")
    path = media_path(rel["file"])
    if req.path == BASE + "api/v1/update_check.php":
        if req.method != "POST":
            return js({"error": "method_not_allowed"}, 405)
        try:
            body = json.loads(req.body or b"{}")
            code = int(body["version_code"])
        except (ValueError, KeyError, TypeError):
            return js({"error": "invalid_request"}, 400)
        if body.get("platform") not in rel["platforms"]:
            return js({"error": "no_release"}, 404)
        with open(path, "rb") as f:
            data = f.read()
        return js({"latest_version": rel["latest_version"],
                   "latest_version_code": rel["latest_version_code"],
                   "minimum_supported_code": rel["minimum_supported_code"],
                   "update_available": code < rel["latest_version_code"],
                   "mandatory": rel["mandatory"] or code < rel["minimum_supported_code"],
                   "release_notes": rel["release_notes"], "download_url": rel["download_url"],
                   "file_size": len(data), "sha256": hashlib.sha256(data).hexdigest()})
    url = rel["download_url"]  # relative to the panel base, or absolute on this host
    served = urllib.parse.urlsplit(url).path if "://" in url else BASE + url.lstrip("/")
    if req.path == served:
        return file_resp(path, "application/vnd.android.package-archive", req)
    return not_found()
