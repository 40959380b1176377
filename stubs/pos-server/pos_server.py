#!/usr/bin/env python3
"""Stand-in for the restaurant POS's web server, which can't be had here.

Serves the five scripts that the customer display calls (see ../../README.md) under
/<root>/<base_version>/Scripts/, and the files of its Data folder under /<root>/Data/.
The POS's side lives in one JSON file, read on every request and written when a pair changes:

  {"<cloud id>": {"codes": {"<pairing code>": "<source id>"},
                  "pairs": {"<source id>": {"TargetID", "SourceVDO", "PlayVDO", "Audio"}},
                  "sales": {"<source id>": [<one row per sale line>]}}}

Usage: python3 pos_server.py [port] [data file]     (defaults: 8080, pos-data.json beside this file)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, unquote, urlparse

ROOT, BASE_VERSION = "RestaurantPOS", "V10"  # the app's R.string.root and R.string.base_version
HERE = os.path.dirname(os.path.abspath(__file__))
DATA_DIR = os.path.join(HERE, "Data")
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
STATE = sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "pos-data.json")


def load():
    with open(STATE, encoding="utf-8") as f:
        return json.load(f)


def save(state):
    with open(STATE, "w", encoding="utf-8") as f:
        json.dump(state, f, indent=2)


def data_file(path):
    """The file under DATA_DIR that a /<root>/Data/... path names, or None."""
    prefix = "/%s/Data/" % ROOT
    if not path.startswith(prefix):
        return None
    name = os.path.normpath(os.path.join(DATA_DIR, unquote(path[len(prefix):])))
    return name if name.startswith(DATA_DIR + os.sep) and os.path.isfile(name) else None


def set_pair(cloud, source, target):
    cloud["pairs"].setdefault(source, {"SourceVDO": "", "PlayVDO": "N", "Audio": "N"})["TargetID"] = target


def answer(script, form, state):
    cloud = state.get(form.get("sDBF", ""), {"codes": {}, "pairs": {}, "sales": {}})
    if script == "GetCodeCDS.php":
        source = cloud["codes"].get(form.get("sParingCode", ""))
        if source is None:
            return {"ResultCode": "0", "SourceID": ""}
        set_pair(cloud, source, form.get("sTargetID", ""))
        save(state)
        return {"ResultCode": "1", "SourceID": source}
    if script == "ParingPOSCDS.php":
        pair = cloud["pairs"].get(form.get("sSourceID", ""))
        return [pair] if pair and pair.get("TargetID") else []
    if script == "UpdatePairPOSCDS.php":
        source = form.get("sSourceID", "")
        if source not in cloud["pairs"]:
            return "0"
        set_pair(cloud, source, form.get("sTargetID", ""))
        save(state)
        return "1"
    if script == "FileExist.php":
        return "1" if data_file(urlparse(form.get("sFileName", "")).path) else ""
    if script == "GetPosCdsTrans.php":
        return cloud["sales"].get(form.get("sDeviceID", ""), [])
    return None


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, body, kind="application/json"):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        prefix = "/%s/%s/Scripts/" % (ROOT, BASE_VERSION)
        length = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode("utf-8"),
                                             keep_blank_values=True).items()}
        path = urlparse(self.path).path
        result = answer(path[len(prefix):], form, load()) if path.startswith(prefix) else None
        if result is None:
            self.reply(404, b"not found", "text/plain")
        else:
            text = result if isinstance(result, str) else json.dumps(result)
            self.reply(200, text.encode("utf-8"))

    def do_GET(self):
        name = data_file(urlparse(self.path).path)
        if name is None:
            self.reply(404, b"not found", "text/plain")
        else:
            with open(name, "rb") as f:
                self.reply(200, f.read(), "application/octet-stream")


if __name__ == "__main__":
    server = HTTPServer(("127.0.0.1", PORT), Handler)
    print("POS stand-in on http://127.0.0.1:%d/%s/%s/Scripts/ with %s" % (PORT, ROOT, BASE_VERSION, STATE),
          flush=True)
    server.serve_forever()
