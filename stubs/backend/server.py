#!/usr/bin/env python3
# Stand-in for the app's REST backend (Retrofit base URL in com/valdavel/motor/di/RetrofitClientDefinition.kt):
# keeps users, sessions, cars, bookings, ... in memory, reads its catalogue from seed.json beside it, logs each
# issued OTP code to stdout. Payment and signing stay unpaid/unsigned until a test calls /__test__/mark-*.
import argparse, json, math, os, re, secrets, threading
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs, unquote

SEED = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"), encoding="utf-8"))
CFG = SEED["settings"]
LOCK = threading.RLock()
OK = {"code": 200, "message": "OK", "status": 200}

def log(*a):
    print(*a, flush=True)

class ApiError(Exception):
    def __init__(self, http, code, message, description=None):
        super().__init__(message)
        self.http, self.code, self.message, self.description = http, code, message, description

# ---------- time (wall clock of the showrooms; on the wire an instant in UTC with a Z suffix) ----------
def now():
    return datetime.now(timezone.utc).replace(tzinfo=None) + timedelta(hours=CFG["utcOffsetHours"])

def iso(dt):
    dt = dt - timedelta(hours=CFG["utcOffsetHours"])
    return dt.strftime("%Y-%m-%dT%H:%M:%S.") + "%03dZ" % (dt.microsecond // 1000)

def iso_day(dt):
    return dt.strftime("%Y-%m-%dT00:00:00.000Z")

def parse_iso(s):
    if not s:
        return None
    s = str(s)
    utc = s.endswith("Z") and "T" in s
    for fmt in ("%Y-%m-%dT%H:%M:%S.%f", "%Y-%m-%dT%H:%M:%S", "%Y-%m-%d"):
        try:
            dt = datetime.strptime(s.rstrip("Z")[:26], fmt)
            return dt + timedelta(hours=CFG["utcOffsetHours"]) if utc else dt
        except ValueError:
            pass
    return None

# ---------- state ----------
class State:
    def __init__(self):
        self.ids = {}
        self.users, self.tokens, self.sessions, self.otps = {}, {}, {}, {}
        self.cars, self.bookings, self.favourites = {}, {}, set()
        self.invitees, self.documents, self.notifications = {}, {}, {}
        self.registrations, self.forms, self.orders, self.files = {}, [], {}, {}
        self.read_broadcasts = set()
        self.dms_up = True
        self.stock = {s["id"]: dict(s) for s in SEED["stockCars"]}
        self.ids["car"] = max([c["id"] for o in SEED["owners"] for c in o["cars"]] + [1000])

    def next_id(self, kind):
        self.ids[kind] = self.ids.get(kind, 0) + 1
        return self.ids[kind]

S = State()
for _e in SEED["events"]:  # events lie a fixed number of days ahead of the day the stand-in starts
    _e["date"] = iso((now() + timedelta(days=_e.pop("inDays"))).replace(hour=_e.pop("hour"), minute=0, second=0, microsecond=0))
BRANDS = {b["id"]: b for b in SEED["brands"]}
MODELS = {m["id"]: m for m in SEED["models"]}
LOCS = {l["id"]: l for l in SEED["locations"]}
ADVISORS = {a["advisorId"]: a for a in SEED["advisors"]}
SERVICES = {s["serviceProductId"]: s for s in SEED["services"]}
CONC = SEED["concierge"]

def clean_phone(p):
    p = re.sub(r"[\s\-()]", "", p or "")
    if not re.fullmatch(r"\+?\d{7,15}", p):
        raise ApiError(400, 301, "Invalid phone number")
    return p

def owner_seed(phone):
    return next((o for o in SEED["owners"] if o["phoneNumber"] == phone), None)

# ---------- JSON builders (field names follow app.model / app.api.response classes) ----------
def brand_json(b, with_models=False, model_ids=None):
    out = {k: b.get(k) for k in ("id", "name", "nameEn", "image", "isBuyable", "url", "roadsideAssistanceNumbers", "order")}
    out["models"] = [model_json(m, False) for m in MODELS.values() if m["brandId"] == b["id"]
                     and (model_ids is None or m["id"] in model_ids)] if with_models else None
    return out

def model_json(m, with_brand=True, price=None):
    slug = m["name"].lower().replace(" ", "-")
    return {"id": m["id"], "brandId": m["brandId"], "name": m["name"], "createdAt": "2026-01-01T00:00:00.000Z",
            "updatedAt": "2026-01-01T00:00:00.000Z", "image": f"/media/models/{slug}.png",
            "background": f"/media/models/{slug}-bg.jpg", "price": price if price is not None else m["price"],
            "brochure": f"https://media.example/brochures/{slug}.pdf", "enquire": None, "isActive": True, "isSelected": False,
            "brand": brand_json(BRANDS[m["brandId"]]) if with_brand else None}

def pos_json(p):
    return {"id": p["id"], "phoneNumber": p["phoneNumber"], "type": p["type"], "status": "open", "openingHoursDisplay": SEED["openingHours"],
            "brands": [brand_json(BRANDS[i]) for i in p["brands"]], "isActive": True, "hasNewCars": p.get("hasNewCars", False),
            "hasPreOwnedCars": p.get("hasPreOwnedCars", False), "hasSimilarOpeningHours": True}

def location_json(l, lat=None, lng=None, pos=None):
    dist = haversine(lat, lng, l["lat"], l["long"]) if lat is not None and lng is not None else 0.0
    return {"id": l["id"], "name": l["name"], "nameEn": l["name"], "image": f"https://media.example/locations/{l['id']}.jpg",
            "nearBy": l.get("nearBy"), "hasSimilarPos": True, "fullLine": l["fullLine"], "lat": l["lat"], "long": l["long"],
            "googlePlaceId": None, "distance": round(dist, 2), "altayerId": l["altayerId"], "emirate": l["emirate"],
            "phoneNumber": l["phoneNumber"], "warningTitle": None, "warningBody": None, "app": "atm",
            "pointOfServices": [pos_json(p) for p in (pos if pos is not None else l["pos"])]}

def haversine(lat1, lng1, lat2, lng2):
    r = math.radians
    a = math.sin(r(lat2 - lat1) / 2) ** 2 + math.cos(r(lat1)) * math.cos(r(lat2)) * math.sin(r(lng2 - lng1) / 2) ** 2
    return 6371.0 * 2 * math.asin(math.sqrt(a))

def advisor_json(a):
    return {k: a[k] for k in ("advisorId", "name", "jobTitle", "email")} if a else None

def key_value(key, value, title=None):
    # the app shows a stock car's spec and a finance term by its "key", a car's row by its "title": both carry the label
    return {"key": title or key, "value": str(value), "title": title or key, "isBold": False, "isWhiteSpace": False}

def new_car(seed_car, uid):
    """Builds a full app.model.Car from a compact seed entry (or from a bought stock car)."""
    m = MODELS[seed_car["modelId"]]
    b = BRANDS[m["brandId"]]
    plate = seed_car.get("plate") or {"plate": None, "region": None, "plateType": "none", "prefix": None, "suffix": None}
    info = [(1, "Mileage", "mileage", seed_car.get("lastKnownMilage") or "0"), (2, "VIN", "vin", seed_car["vin"]),
            (3, "Warranty until", "warrantyExpDate", seed_car.get("warrantyExpDate") or "-")]
    fsi = seed_car.get("ferrariServiceInfo") or ({"status": "none"} if b.get("concierge") else None)
    cid = seed_car["id"]
    return {
        "id": cid, "carId": cid, "brandId": b["id"], "brand": brand_json(b), "modelId": m["id"], "model": model_json(m, False),
        "modelYear": seed_car.get("modelYear", ""), "vin": seed_car["vin"], "vehicleUuid": "VU-%s" % seed_car["vin"],
        "altayerBrandId": b["altayerBrandId"], "plateNumber": " ".join(x for x in (plate.get("prefix"), plate.get("plate")) if x),
        "carPlate": plate, "color": {"value": seed_car.get("color", "")}, "colorDescription": seed_car.get("color", ""),
        "carInfo": [{"id": i, "title": t, "titleAr": t, "titleEn": t, "value": str(v), "matchingKey": k, "lightIcon": "",
                     "darkIcon": "", "createdAt": "2026-01-01T00:00:00.000Z", "updatedAt": "2026-01-01T00:00:00.000Z"}
                    for i, t, k, v in info],
        "isActive": True, "isDeleted": False, "hasPendingTicket": False, "lastServiceMileage": seed_car.get("lastServiceMileage"),
        "lastKnownMilage": seed_car.get("lastKnownMilage"), "lastVisitBranch": seed_car.get("lastVisitBranch", 0),
        "nextServiceDate": seed_car.get("nextServiceDate"), "nextServiceOdometer": seed_car.get("nextServiceOdometer"),
        "registrationDate": seed_car.get("registrationDate"), "type": seed_car.get("type", "new"), "userId": uid,
        "vehicleNumber": seed_car["vin"][-6:], "warrantyExpDate": seed_car.get("warrantyExpDate"),
        "serviceExpMilage": seed_car.get("serviceExpMilage"), "serviceExpDate": seed_car.get("serviceExpDate"),
        "previouslySelectedAdvisor": None, "createdAt": iso(now()), "updatedAt": iso(now()),
        "GPP": [dict({k: v for k, v in g.items() if k != "locationId"},
                     location=location_json(LOCS[g["locationId"]]), advisor=advisor_json(ADVISORS.get(g.get("advisorId"))))
                for g in seed_car.get("gpp", [])],
        "recall": seed_car.get("recall"), "maxDocumentsCount": CFG["maxDocumentsPerCar"], "currentDocumentsCount": 0,
        "medalliaForms": None, "canSendRenewalInsurance": False, "insuranceEmailId": None, "ferrariServiceInfo": fsi,
        "canOpeChatWithUs": True, "openChatPhoneNumber": SEED["contact"]["whatsApps"][0]["value"], "lastStorageAddress": [],
        "groupedCarInfo": {"serviceAndWarranty": [key_value("warrantyExpDate", seed_car.get("warrantyExpDate") or "-", "Warranty until")],
                           "insuranceDetails": []},
        "canSendExtendedWarranty": True, "showServiceAndWarrantySection": True, "showInsuranceDetailsSection": False,
        "isEnabledForPart": None, "booking": None, "_ticket": None, "_recoveryPaid": False}

def public(d):
    return {k: v for k, v in d.items() if not k.startswith("_")}

def car_json(c, with_booking=True):
    out = public(c)
    fsi = out.get("ferrariServiceInfo")
    if fsi and (fsi.get("documentToSignUrl") or "").startswith("/"):  # served by this stand-in, seen from the caller's host
        out["ferrariServiceInfo"] = dict(fsi, documentToSignUrl=BASE[0] + fsi["documentToSignUrl"])
    out["currentDocumentsCount"] = sum(1 for d in S.documents.values() if d["carId"] == c["id"])
    out["booking"] = booking_json(next_booking(c["id"])) if with_booking and next_booking(c["id"]) else None
    return out

def next_booking(car_id):
    live = [b for b in S.bookings.values() if b["carId"] == car_id and not b["_cancelled"] and not b["_ferrari"]
            and parse_iso(b["toDate"]) and parse_iso(b["toDate"]) >= now()]
    return min(live, key=lambda b: b["fromDate"]) if live else None

def booking_json(b):
    out = public(b)
    start, end = parse_iso(b["fromDate"]), parse_iso(b["toDate"])
    t = now()
    out["category"] = "overdue" if end and end < t else ("current" if start and start.date() <= t.date() else "upcoming")
    out["car"] = car_json(S.cars[b["carId"]], False) if b["carId"] in S.cars else b.get("car")
    return out

def user_cars(u):
    ids = list(u["cars"])
    inv = active_invite(u)
    if inv:
        ids += S.users[inv["ownerId"]]["cars"] if inv["ownerId"] in S.users else []
    return [S.cars[i] for i in ids if i in S.cars and not S.cars[i]["isDeleted"]]

def active_invite(u):
    return next((i for i in S.invitees.values() if i["active"] and i["phoneNumber"] == u["phoneNumber"]), None)

def user_json(u):
    unread = sum(1 for n in S.notifications.values() if n["_userId"] == u["id"] and not n["read"])
    return {"id": u["id"], "firstName": u["firstName"], "lastName": u["lastName"],
            "name": " ".join(x for x in (u["firstName"], u["lastName"]) if x) or None, "email": u["email"],
            "phoneNumber": u["phoneNumber"], "underProcessing": u["underProcessing"], "hasMissingCars": u["hasMissingCars"],
            "unreadNotificationsCount": unread, "additionalCars": u["additionalCars"], "reportedPlateNumber": u["reportedPlateNumber"],
            "currentDocumentsCount": sum(1 for d in S.documents.values() if d["userId"] == u["id"] and d["carId"] is None),
            "maxDocumentsCount": CFG["maxDocumentsPerUser"]}

def stock_price(s):
    return s["priceWithVat"] - s.get("discount", 0)

def stock_json(s, uid=None):
    m = MODELS[s["modelId"]]
    b = BRANDS[m["brandId"]]
    price = stock_price(s)
    return {
        "id": s["id"], "brandId": b["id"], "brand": brand_json(b), "modelId": m["id"], "model": model_json(m, False),
        "modelYear": s["modelYear"], "vin": s["vin"], "type": s["type"], "status": s["status"],
        "images": [f"/media/stock/{s['id']}/{i}.jpg" for i in (1, 2, 3)], "milage": s["milage"],
        "milageToDisplay": int(s["milage"]), "priceWithVat": s["priceWithVat"], "discount": s.get("discount", 0),
        "priceWithVatAndDiscount": price, "fuelType": s["fuelType"], "transmission": s["transmission"], "cc": s["cc"],
        "standardFeatures": s["features"], "optionalFeatures": s["options"], "color": {"value": s["color"]},
        "colorDescription": s["color"], "manufacturerColor": {"value": s["color"]},
        "carDetails": [key_value("modelYear", s["modelYear"], "Year"), key_value("milage", "%d km" % s["milage"], "Mileage"),
                       key_value("fuelType", s["fuelType"], "Fuel"), key_value("transmission", s["transmission"], "Transmission")],
        "paymentProviders": {"reserveAmount": round(max(1000.0, price * 0.05), 2), "reserveHideFeature": [],
                             "fullPaymentHideFeature": [] if price <= CFG["tabbyMaxAmount"] else ["tabby"],
                             "preOrderAmount": s.get("preOrderAmount"), "preOrderHideFeature": [],
                             "leaseAmount": s.get("leaseAmount"), "finalLeaseAmount": s.get("leaseAmount"), "leaseHideFeature": ["tabby"]},
        "variant": {"id": "V-%d" % s["id"], "code": s["vin"][:5]}, "isPreorderHideFeature": "preOrderAmount" in s,
        "isLease": s.get("isLease", False), "isFavourite": (uid, s["id"]) in S.favourites,
        "carInfoDisplay": {"title": "%s %s" % (s["modelYear"], m["name"]), "description": "%d km - %s" % (s["milage"], s["fuelType"])},
        "isActive": s["status"] == "published", "isDeleted": False, "createdAt": "2026-01-01T00:00:00.000Z"}

def notify(uid, title, body, category, **extra):
    nid = S.next_id("notification")
    S.notifications[nid] = dict({"id": nid, "title": title, "body": body, "category": category, "target": extra.get("target"),
                                 "targetUrl": None, "emailId": None, "vin": None, "brandIds": None, "modelIds": None,
                                 "targetCarType": None, "imageUrl": None, "read": False, "createdAt": iso(now()), "_userId": uid},
                                **{k: v for k, v in extra.items() if k != "target"})
    return S.notifications[nid]

# ---------- routing ----------
ROUTES = []

def route(method, pattern, auth=False):
    rx = re.compile("^" + re.sub(r"\{([\w]+)\}", r"(?P<\1>[^/]+)", pattern) + "$")

    def deco(f):
        ROUTES.append((method, rx, auth, f))
        return f
    return deco

class Req:
    pass

def need(cond, http, code, message):
    if not cond:
        raise ApiError(http, code, message)

def body_field(rq, *names):
    for n in names:
        v = (rq.body or {}).get(n)
        if v not in (None, ""):
            return v
    return None

def own_car(rq, car_id):
    car = S.cars.get(int(car_id)) if str(car_id).lstrip("-").isdigit() else None
    need(car is not None and car in user_cars(rq.user), 404, 404, "Car not found")
    return car

def store_form(rq, kind, required=(), email_key=None):
    for k in required:
        need(body_field(rq, k) is not None, 400, 422, "%s is required" % k)
    for k in ("phoneNumber", "contactPhone"):
        if body_field(rq, k):
            clean_phone(body_field(rq, k))
    if email_key and body_field(rq, email_key):
        need("@" in body_field(rq, email_key), 400, 600, "Invalid email address")
    S.forms.append({"kind": kind, "userId": rq.user and rq.user["id"], "at": iso(now()), "body": rq.body})
    log("FORM %s #%d from user %s: %s" % (kind, len(S.forms), rq.user and rq.user["id"], json.dumps(rq.body)[:300]))
    return dict(OK, id=len(S.forms))

# ---------- settings / session ----------
@route("POST", "/settings/check-version")
def check_version(rq):
    have = [int(x) for x in re.findall(r"\d+", rq.headers.get("X-App-Version") or "0")]
    need(have >= [int(x) for x in CFG["minAppVersion"].split(".")], 426, 101, "This version is no longer supported")
    sid = secrets.token_hex(16)
    S.sessions[sid] = now()
    return {"sessionId": sid}

@route("DELETE", "/users", auth=True)
def delete_user(rq):
    u = rq.user
    for t in [t for t, uid in S.tokens.items() if uid == u["id"]]:
        del S.tokens[t]
    for cid in u["cars"]:
        S.cars.pop(cid, None)
    for store in (S.documents, S.notifications, S.bookings):
        for k in [k for k, v in store.items() if v.get("userId", v.get("_userId")) == u["id"]]:
            del store[k]
    for k in [k for k, v in S.invitees.items() if v["ownerId"] == u["id"]]:
        del S.invitees[k]
    S.favourites = {f for f in S.favourites if f[0] != u["id"]}
    del S.users[u["id"]]
    log("ACCOUNT deleted: user %d (%s)" % (u["id"], u["phoneNumber"]))
    return OK

@route("POST", "/users/update-pntoken")
def update_pn_token(rq):
    old, new = body_field(rq, "oldPnToken"), body_field(rq, "newPnToken")
    if rq.user:
        rq.user["pnTokens"].discard(old)
        if new:
            rq.user["pnTokens"].add(new)
    return dict(OK, registered=bool(rq.user and new))

@route("GET", "/settings/about-us")
def about_us(rq):
    return {"data": SEED["aboutUs"]}

# ---------- auth ----------
def issue_otp(phone, channel):
    code = "%04d" % secrets.randbelow(10000)
    S.otps[phone] = {"code": code, "expires": now() + timedelta(seconds=CFG["otpTtlSeconds"]), "verified": False, "tries": 0}
    log("OTP %s for %s: %s (valid %ds)" % (channel, phone, code, CFG["otpTtlSeconds"]))

def check_otp(phone, code, consume):
    o = S.otps.get(phone)
    need(o is not None, 400, 310, "No verification code was sent to this number")
    need(o["tries"] < CFG["maxAttempts"], 429, 108, "Too many attempts")
    need(o["expires"] >= now(), 400, 310, "Verification code expired")
    if o["code"] != str(code or ""):
        o["tries"] += 1
        raise ApiError(400, 311, "Wrong verification code", "Check the code sent to this number and try again.")
    o["verified"] = True
    if consume:
        del S.otps[phone]

def find_user(phone):
    return next((u for u in S.users.values() if u["phoneNumber"] == phone), None)

def account_status(phone):
    u, o = find_user(phone), owner_seed(phone)
    if u and u.get("status") in ("suspended", "pending", "guest"):
        return u["status"]
    if o and o.get("status"):
        return o["status"]
    return "login" if u and u.get("pin") else "register"

@route("POST", "/auth/validate-number")
def validate_number(rq):
    phone = clean_phone(body_field(rq, "phoneNumber"))
    nxt = account_status(phone)
    if nxt == "register":
        issue_otp(phone, "SMS")
    u = find_user(phone)
    return {"next": nxt, "user": user_json(u) if u and nxt == "login" else None}

@route("POST", "/auth/resend-otp")
def resend_otp(rq):
    phone = clean_phone(body_field(rq, "phoneNumber"))
    need(account_status(phone) in ("login", "register"), 403, 108, "Account is not active")
    issue_otp(phone, "SMS")
    return OK

@route("POST", "/auth/call-otp")
def call_otp(rq):
    phone = clean_phone(body_field(rq, "phoneNumber"))
    need(account_status(phone) in ("login", "register"), 403, 108, "Account is not active")
    issue_otp(phone, "CALL")
    return OK

@route("POST", "/auth/validate-otp")
def validate_otp(rq):
    check_otp(clean_phone(body_field(rq, "phoneNumber")), body_field(rq, "code"), consume=False)
    return OK

def signin_payload(u):
    token = secrets.token_urlsafe(24)
    S.tokens[token] = u["id"]
    coupons = [c for c in SEED["coupons"] if coupon_status(c, u) == "available"]
    log("TOKEN issued for user %d (%s)" % (u["id"], u["phoneNumber"]))
    return {"token": token, "isInvitee": active_invite(u) is not None and not u["cars"], "user": user_json(u), "hasCoupon": bool(coupons)}

@route("POST", "/auth/reset-pin")
def reset_pin(rq):
    phone = clean_phone(body_field(rq, "phoneNumber"))
    pin = str(body_field(rq, "pin") or "")
    need(re.fullmatch(r"\d{4}", pin) is not None, 400, 422, "PIN must be 4 digits")
    need(account_status(phone) in ("login", "register"), 403, 108, "Account is not active")
    check_otp(phone, body_field(rq, "code"), consume=True)
    u = find_user(phone)
    if not u:
        o = owner_seed(phone) or {}
        uid = S.next_id("user")
        u = S.users[uid] = {"id": uid, "phoneNumber": phone, "firstName": o.get("firstName"), "lastName": o.get("lastName"),
                            "email": o.get("email"), "pin": None, "cars": [], "pnTokens": set(), "underProcessing": False,
                            "hasMissingCars": False, "additionalCars": [], "reportedPlateNumber": None, "pinTries": 0}
        for c in o.get("cars", []):
            S.cars[c["id"]] = new_car(c, uid)
            u["cars"].append(c["id"])
        for inv in S.invitees.values():
            if inv["phoneNumber"] == phone:
                inv["userID"] = uid
        notify(uid, "Welcome", "Your account is ready.", "profile")
    u["pin"], u["pinTries"] = pin, 0
    return signin_payload(u)

@route("POST", "/auth/signin")
def sign_in(rq):
    phone = clean_phone(body_field(rq, "phoneNumber"))
    u = find_user(phone)
    need(account_status(phone) != "suspended", 403, 108, "Account suspended")
    need(u is not None and u.get("pin"), 401, 102, "Unknown phone number or PIN")
    need(u["pinTries"] < CFG["maxAttempts"], 429, 108, "Too many wrong PINs, reset your PIN")
    if str(body_field(rq, "pin") or "") != u["pin"]:
        u["pinTries"] += 1
        raise ApiError(401, 102, "Wrong PIN")
    u["pinTries"] = 0
    return signin_payload(u)

@route("POST", "/auth/help-center")
def help_center(rq):
    return store_form(rq, "help-center", ("phoneNumber", "name"))

@route("POST", "/auth/conflict")
def conflict(rq):
    return store_form(rq, "conflict", ("phoneNumber", "requesterName"))

# ---------- user & cars ----------
@route("GET", "/users/me", auth=True)
def me(rq):
    return {"user": user_json(rq.user)}

@route("PUT", "/users/{id}", auth=True)
def update_user(rq):
    u = rq.user
    need(rq.p["id"] == str(u["id"]), 403, 309, "You can only update your own profile")
    if body_field(rq, "email"):
        need("@" in body_field(rq, "email"), 400, 600, "Invalid email address")
    for k in ("firstName", "lastName", "email", "reportedPlateNumber", "hasMissingCars"):
        if k in (rq.body or {}) and rq.body[k] is not None:
            u[k] = rq.body[k]
    for ac in (rq.body or {}).get("additionalCars") or []:
        car = S.cars.get((ac.get("car") or {}).get("id"))
        if car and car["id"] in u["cars"] and ac.get("cause"):
            car["isDeleted"] = True
            log("CAR %d removed by user %d: %s %s" % (car["id"], u["id"], ac.get("cause"), ac.get("notes") or ""))
        u["additionalCars"].append(ac)
    u["underProcessing"] = bool(u["hasMissingCars"] or u["reportedPlateNumber"])
    return {"user": user_json(u)}

@route("GET", "/mobile/new-cars", auth=True)
def my_cars(rq):
    cars = user_cars(rq.user)
    return {"data": [{"car": car_json(c), "booking": car_json(c)["booking"]} for c in cars],
            "hasEligibleFerrariCars": any(BRANDS[c["brandId"]].get("concierge") for c in cars)}

def car_details(c, uid):
    fb = [b for b in S.bookings.values() if b["carId"] == c["id"] and b["_ferrari"] and not b["_cancelled"]]
    st = (c.get("ferrariServiceInfo") or {}).get("status")
    return {"car": car_json(c), "ferrariStorageBooking": booking_json(fb[-1]) if fb else None, "booking": car_json(c)["booking"],
            "canShowDropOff": st == "active" and not c.get("_dropOff"), "recall": c.get("recall") or {"title": None, "description": None, "link": None},
            "isSelected": False, "isClicked": False}

@route("GET", "/cars/eligible-ferrari-cars", auth=True)
def eligible_cars(rq):
    cars = [c for c in user_cars(rq.user) if BRANDS[c["brandId"]].get("concierge")]
    group = lambda sts: [car_details(c, rq.user["id"]) for c in cars if (c.get("ferrariServiceInfo") or {}).get("status") in sts]
    return {"groupedCars": {"needToPay": group(("needToPay", "needToSign")), "active": group(("active",))},
            "pickUpBooking": [car_details(c, rq.user["id"]) for c in cars if c.get("_dropOff")]}

@route("GET", "/cars/{id}/details", auth=True)
def car_details_route(rq):
    return {"data": car_details(own_car(rq, rq.p["id"]), rq.user["id"])}

@route("POST", "/cars/{id}/ticket", auth=True)
def car_ticket(rq):
    car = own_car(rq, rq.p["id"])
    need(not car["hasPendingTicket"], 409, 400, "A ticket is already open for this car")
    need(body_field(rq, "hasColorChanged") or body_field(rq, "hasPlateNumberChanged"), 400, 422, "Nothing to change")
    car["_ticket"], car["hasPendingTicket"] = dict(rq.body), True
    log("TICKET for car %d: %s" % (car["id"], json.dumps(rq.body)))
    return {"data": car_json(car)}

# ---------- catalogue ----------
def visible_stock(include_reserved=True):
    return [s for s in S.stock.values() if s["status"] == "published" or (include_reserved and s["status"] == "reserved")]

def offers_for(audience):
    return [{"id": o["id"], "title": o["description"]} for o in SEED["offers"] if o["audience"] in ("all", audience)]

@route("GET", "/mobile/brands")
def mobile_brands(rq):
    return {"data": [brand_json(b, True) for b in sorted(BRANDS.values(), key=lambda b: b["order"])],
            "guestOffers": offers_for("guest"), "userOffers": offers_for("user") if rq.user else []}

@route("GET", "/brands/{brand_id}/services")
def brand_services(rq):
    need(rq.p["brand_id"].isdigit() and int(rq.p["brand_id"]) in BRANDS, 404, 404, "Brand not found")
    bid = int(rq.p["brand_id"])
    return {"data": [dict({k: v for k, v in s.items() if k != "brandId"}, brand=brand_json(BRANDS[bid]))
                     for s in sorted(SEED["brandServices"], key=lambda s: s["order"]) if s["brandId"] == bid]}

@route("GET", "/brands/{brand_id}/services/finance")
def brand_finance(rq):
    svc = [s for s in brand_services(rq)["data"] if s["type"] == "finance_and_insurance"]
    need(svc, 404, 404, "This brand has no finance service")
    return {"data": svc[0]}

@route("GET", "/promotions")
def promotions(rq):
    return {"data": [{k: o[k] for k in ("id", "description", "image", "url", "order")}
                     for o in sorted(SEED["offers"], key=lambda o: o["order"])
                     if o["audience"] in ("all", "user" if rq.user else "guest")]}

@route("GET", "/contact-us")
def contact_us(rq):
    return {"data": SEED["contact"]}

@route("POST", "/contact-us/email-us")
def email_us(rq):
    return store_form(rq, "email-us", ("name", "email", "message"), email_key="email")

@route("POST", "/locations/search")
def locations_search(rq):
    b = rq.body or {}
    brands, types = set(b.get("brands") or []), set(b.get("types") or [])
    # the find-us filter sends its car types by name (pos_new_cars, pos_pre_owned_cars)
    states = {{"pos_new_cars": "new", "pos_pre_owned_cars": "preOwned"}.get(s, s) for s in b.get("states") or []}
    lat, lng = b.get("lat"), b.get("long")
    out = []
    for l in LOCS.values():
        pos = [p for p in l["pos"] if (not types or p["type"] in types) and (not brands or brands & set(p["brands"]))
               and (not states or ("new" in states and p.get("hasNewCars")) or ("preOwned" in states and p.get("hasPreOwnedCars"))
                    or ("used" in states and p.get("hasPreOwnedCars")))]
        if pos:
            out.append(location_json(l, lat, lng, pos))
    if lat is not None and lng is not None:
        out.sort(key=lambda x: x["distance"])
    return {"data": out}

@route("GET", "google-services/map")
def reverse_geocode(rq):
    parts = [p.strip() for p in (rq.q.get("latlng") or "").split(",")]
    try:
        lat, lng = float(parts[0]), float(parts[1])
    except (ValueError, IndexError):
        raise ApiError(400, 422, "latlng must be 'lat, lng'")
    near = min(LOCS.values(), key=lambda l: haversine(lat, lng, l["lat"], l["long"]))
    d = haversine(lat, lng, near["lat"], near["long"])
    return {"displayAddress": "%.5f, %.5f (%.1f km from %s)" % (lat, lng, d, near["fullLine"])}

# ---------- stock cars ----------
def filter_stock(req, uid):
    f = (req or {}).get("filters") or {}
    vin = f.get("vin")
    cars = [s for s in S.stock.values() if s["status"] != "unpublished"] if vin else visible_stock()
    if vin:
        cars = [s for s in cars if s["vin"].lower() == vin.lower()]
    if f.get("brands"):
        cars = [s for s in cars if MODELS[s["modelId"]]["brandId"] in f["brands"]]
    if f.get("models"):
        cars = [s for s in cars if str(s["modelId"]) in [str(x) for x in f["models"]]]
    if f.get("type"):
        cars = [s for s in cars if s["type"] == {"preOwned": "used"}.get(f["type"], f["type"])]
    if f.get("bodyTypes"):
        cars = [s for s in cars if MODELS[s["modelId"]]["bodyType"] in f["bodyTypes"]]
    if f.get("modelYear"):  # [from, to] years, [from] open-ended; [0] for none
        years = [int(y) for y in f["modelYear"]] + [9999]
        cars = [s for s in cars if years[0] <= int(s["modelYear"]) <= years[1]]
    if f.get("budget"):
        nums = [float(x) for x in f["budget"] if str(x).replace(".", "", 1).isdigit()]
        lo, hi = (min(nums), max(nums)) if len(nums) > 1 else (0, nums[0] if nums else float("inf"))
        cars = [s for s in cars if lo <= stock_price(s) <= hi]
    sort = (req or {}).get("sort") or {}
    keys = {"price": stock_price, "milage": lambda s: s["milage"], "age": lambda s: -int(s["modelYear"])}
    for k in reversed([k for k in ("price", "milage", "age") if sort.get(k)]):
        cars.sort(key=keys[k], reverse=sort[k] == "desc")
    return cars

@route("POST", "/stock-cars/filter")
def stock_filter(rq):
    uid = int(rq.q["userId"]) if rq.q.get("userId") else None
    req = rq.body or {}
    cars = filter_stock(req, uid)
    page_cars = cars
    if rq.q.get("page"):
        page, limit = int(rq.q["page"]), int(rq.q.get("limit") or 10)
        page_cars = cars[(page - 1) * limit: page * limit]
    if req.get("withCars") is False:  # a count only
        page_cars = []
    similar = []
    if (req.get("filters") or {}).get("vin") and cars:
        me_ = cars[0]
        similar = [s for s in visible_stock(False) if s["id"] != me_["id"] and
                   (MODELS[s["modelId"]]["bodyType"] == MODELS[me_["modelId"]]["bodyType"]
                    or MODELS[s["modelId"]]["brandId"] == MODELS[me_["modelId"]]["brandId"])][:6]
    model_ids = sorted({s["modelId"] for s in cars})
    return {"models": [model_json(MODELS[m], True, min(stock_price(s) for s in cars if s["modelId"] == m)) for m in model_ids],
            "cars": [stock_json(s, uid) for s in page_cars], "maxPrice": max([stock_price(s) for s in visible_stock()] or [0]),
            "count": len(cars), "total": len(cars), "similarCars": [stock_json(s, uid) for s in similar]}

@route("GET", "/mobile/all-models")
def all_models(rq):
    stock = visible_stock()
    model_ids = {s["modelId"] for s in stock}
    # every brand, as /mobile/brands lists them: the filter screen tells "All" by their count
    return {"data": [brand_json(b, True, model_ids) for b in sorted(BRANDS.values(), key=lambda b: b["order"])]}

@route("GET", "/cars/buy-online")
def buy_online(rq):
    stock = visible_stock()
    body_ids = {MODELS[s["modelId"]]["bodyType"] for s in stock}
    return {"carousel": SEED["carousel"], "maxPrice": max([stock_price(s) for s in stock] or [0]),
            "bodyTypes": [t for t in SEED["bodyTypes"] if t["id"] in body_ids], "count": len(stock)}

@route("POST", "/stock-cars/models")
def stock_models(rq):
    f = (rq.body or {}).get("filters") or {}
    brands = f.get("brands") or list(BRANDS)
    out = []
    for m in MODELS.values():
        if m["brandId"] in brands:
            prices = [stock_price(s) for s in visible_stock(False) if s["modelId"] == m["id"]]
            out.append(model_json(m, True, min(prices) if prices else m["price"]))
    prices = [m["price"] for m in out] or [0]
    return {"data": out, "minPrice": min(prices), "maxPrice": max(prices)}

@route("POST", "/cars/search")
def search_cars(rq):
    q = (body_field(rq, "searchString") or "").strip().lower()
    if not q:
        return {"searchResults": []}
    res = [{"id": b["id"], "title": b["name"], "isBrand": True, "brandId": b["id"]} for b in BRANDS.values() if q in b["name"].lower()]
    res += [{"id": m["id"], "title": m["name"], "isBrand": False, "brandId": m["brandId"]} for m in MODELS.values()
            if q in m["name"].lower()]
    return {"searchResults": res}

@route("GET", "/stock-cars/{carId}/share")
def share_car(rq):
    need(rq.p["carId"].isdigit() and int(rq.p["carId"]) in S.stock, 404, 404, "Car not found")
    return {"shareLink": "%s/car/%s" % (rq.base, rq.p["carId"]), "app": "atm"}

@route("GET", "models/{modelId}")
def get_model(rq):
    need(rq.p["modelId"].isdigit() and int(rq.p["modelId"]) in MODELS, 404, 404, "Model not found")
    return {"data": model_json(MODELS[int(rq.p["modelId"])], rq.q.get("join") == "brand")}

@route("GET", "models/{modelId}/details")
def model_details(rq):
    need(rq.p["modelId"].isdigit() and int(rq.p["modelId"]) in MODELS, 404, 404, "Model not found")
    m = MODELS[int(rq.p["modelId"])]
    details = [dict(d, isWithPrice=d.get("isWithPrice", False),
                    description=("From AED %s" % format(int(m["price"]), ",")) if d.get("isWithPrice") else d["description"])
               for d in SEED["modelDetails"]]
    return {"data": details, "stockCarsCount": sum(1 for s in visible_stock(False) if s["modelId"] == m["id"])}

@route("PATCH", "stock-cars/favourite/toggle", auth=True)
def toggle_favourite(rq):
    uid = rq.user["id"]
    need(not rq.q.get("userId") or rq.q["userId"] == str(uid), 403, 309, "userId does not match the signed-in user")
    sid = body_field(rq, "stockCarId")
    need(sid in S.stock, 404, 404, "Car not found")
    key = (uid, sid)
    S.favourites.symmetric_difference_update({key})
    return dict(OK, isFavourite=key in S.favourites)

@route("GET", "stock-cars/favourites/list")
def favourites(rq):
    uid = rq.user["id"] if rq.user else None  # a guest asks with no user and has none
    return {"data": [stock_json(S.stock[s], uid) for (u, s) in sorted(S.favourites) if u == uid and s in S.stock]}

@route("POST", "/stock-cars/finance-calculator")
def finance_calculator(rq):
    price, down = float(body_field(rq, "cashPrice") or 0), float(body_field(rq, "downPayment") or 0)
    ftype = body_field(rq, "financeType") or "fixed"
    need(price > 0 and 0 <= down < price, 400, 422, "cashPrice must be positive and downPayment below it")
    need(ftype in CFG["financeRates"], 400, 422, "financeType must be fixed or balloon")
    rate, loan = CFG["financeRates"][ftype] / 100.0, price - down
    terms = []
    for term in CFG["financeTerms"]:
        if ftype == "balloon" and term > CFG["balloonMaxTerm"]:
            terms.append({"term": term, "data": [{"key": "", "value": "", "title": None}]})
            continue
        balloon = loan * CFG["balloonShare"] if ftype == "balloon" else 0.0
        interest = loan * rate * term / 12.0  # flat rate, as quoted by car dealers
        monthly = (loan - balloon + interest) / term
        terms.append({"term": term, "data": [
            key_value("monthlyInstallment", "%.2f" % monthly, "Monthly instalment"), key_value("loanAmount", "%.2f" % loan, "Loan amount"),
            key_value("downPayment", "%.2f" % down, "Down payment"), key_value("interestRate", "%.2f%%" % (rate * 100), "Flat rate"),
            key_value("totalInterest", "%.2f" % interest, "Total interest"), key_value("balloonPayment", "%.2f" % balloon, "Final payment"),
            key_value("totalPayable", "%.2f" % (loan + interest + down), "Total payable")]})
    S.forms.append({"kind": "finance-calculation", "body": rq.body})
    return {"data": terms, "financeEmailId": len(S.forms)}

@route("POST", "/stock-cars/similar-cars")
def similar_cars(rq):
    uid = int(rq.q["userId"]) if rq.q.get("userId") else None
    price = float(body_field(rq, "cashPrice") or 0)
    page, limit = int(body_field(rq, "page") or 1), int(body_field(rq, "limit") or 10)
    cars = sorted([s for s in visible_stock(False) if s["id"] != body_field(rq, "carId") and stock_price(s) <= price],
                  key=stock_price, reverse=True)
    return {"stockCars": [stock_json(s, uid) for s in cars[(page - 1) * limit: page * limit]], "count": len(cars), "limit": limit, "page": page}

# ---------- payment (never paid unless a test says so) ----------
def payment_amount(s, btype):
    pp = stock_json(s)["paymentProviders"]
    return {"reserve": pp["reserveAmount"], "pay_full": stock_price(s), "leasing": pp["leaseAmount"], "preorder": pp["preOrderAmount"]}.get(btype)

def providers_for(s, btype):
    pp = stock_json(s)["paymentProviders"]
    hidden = {"reserve": pp["reserveHideFeature"], "pay_full": pp["fullPaymentHideFeature"], "leasing": pp["leaseHideFeature"],
              "preorder": pp["preOrderHideFeature"]}.get(btype) or []
    amount = payment_amount(s, btype)
    return [p for p in ("smart-route", "tabby") if p not in hidden and (p != "tabby" or (amount or 0) <= CFG["tabbyMaxAmount"])]

def buyable(rq):
    cid = body_field(rq, "carId")
    s = S.stock.get(int(cid)) if str(cid or "").isdigit() else None
    need(s is not None and s["status"] == "published", 409, 2800, "This car is no longer available")
    btype = body_field(rq, "type") or "pay_full"
    need(payment_amount(s, btype), 400, 422, "This car cannot be bought as %s" % btype)
    return s, btype

@route("POST", "/tabby/providers", auth=True)
def tabby_providers(rq):
    s, btype = buyable(rq)
    return {"paymentProviders": providers_for(s, btype)}

@route("POST", "/payment-form/submit", auth=True)
def payment_submit(rq):
    s, btype = buyable(rq)
    for k in ("fullName", "email", "contactNumber"):
        need(body_field(rq, k), 400, 422, "%s is required" % k)
    need("@" in body_field(rq, "email"), 400, 600, "Invalid email address")
    provider = body_field(rq, "paymentProvider") or "smart-route"
    need(provider in providers_for(s, btype), 400, 422, "%s is not offered for this payment" % provider)
    oid = S.next_id("order")
    S.orders[oid] = {"id": oid, "userId": rq.user["id"], "stockId": s["id"], "type": btype, "provider": provider,
                     "amount": payment_amount(s, btype), "state": "unpaid", "form": rq.body}
    log("ORDER %d: user %d, car %d, %s via %s, %.2f - unpaid" % (oid, rq.user["id"], s["id"], btype, provider, S.orders[oid]["amount"]))
    return {"url": "%s/checkout/%d" % (rq.base, oid)}

def complete_order(o):
    s = S.stock[o["stockId"]]
    need(s["status"] == "published", 409, 2800, "Car was taken meanwhile")
    o["state"] = "paid"
    s["status"] = "sold" if o["type"] == "pay_full" else "reserved"
    u, cid = S.users.get(o["userId"]), None
    if u and o["type"] == "pay_full":
        cid = S.next_id("car")
        S.cars[cid] = new_car({"id": cid, "modelId": s["modelId"], "modelYear": s["modelYear"], "vin": s["vin"], "color": s["color"],
                               "type": s["type"], "lastKnownMilage": str(s["milage"]), "registrationDate": iso(now())[:10]}, u["id"])
        u["cars"].append(cid)
    if u:
        notify(u["id"], "Payment received", "Your %s payment for %s is confirmed." % (o["type"], MODELS[s["modelId"]]["name"]), "car", target=cid and str(cid))

# ---------- bookings ----------
def location_by_altayer(aid):
    l = next((l for l in LOCS.values() if l["altayerId"] == aid), None)
    need(l is not None, 404, 3101, "Unknown service location")
    return l

def slot_minutes(services, option):
    total = sum(int((s or {}).get("requiredTimeInMinutes") or 0) for s in services or []) + int((option or {}).get("requiredTimeInMinutes") or 0)
    return max(60, int(math.ceil(total / 60.0)) * 60)

def overlapping(loc_id, start, end, exclude=None):
    return [b for b in S.bookings.values() if b["locationId"] == loc_id and not b["_cancelled"] and b["id"] != exclude
            and parse_iso(b["fromDate"]) < end and parse_iso(b["toDate"]) > start]

def free_advisors(loc, start, end, exclude=None):
    busy = {b["advisorId"] for b in overlapping(loc["id"], start, end, exclude)}
    return [advisor_json(a) for a in ADVISORS.values() if loc["id"] in a["locations"] and a["advisorId"] not in busy]

def available_times(loc, minutes):
    need(S.dms_up, 503, 3109, "Booking system is down")
    days, t = [], now()
    for d in range(1, CFG["bookingDays"] + 1):
        day = (t + timedelta(days=d)).replace(hour=0, minute=0, second=0, microsecond=0)
        if day.weekday() in CFG["closedWeekdays"]:
            continue
        periods = {}
        for h in CFG["slotHours"]:
            start = day.replace(hour=h)
            end = start + timedelta(minutes=minutes)
            if len(overlapping(loc["id"], start, end)) >= CFG["capacityPerSlot"]:
                continue
            slot = {"startDateTime": iso(start), "endDateTime": iso(end), "availableAdvisors": free_advisors(loc, start, end)}
            periods.setdefault(h < 12, []).append(slot)
        if periods:
            ps = [{"periodStart": p[0]["startDateTime"], "periodEnd": p[-1]["endDateTime"], "timeslots": p}
                  for _, p in sorted(periods.items(), key=lambda kv: not kv[0])]
            days.append({"am": periods.get(True, []), "pm": periods.get(False, []), "periods": ps, "date": iso_day(day)})
    need(days, 404, 3101, "No available days")
    return {"availableDays": days, "range": {"from": days[0]["date"], "to": days[-1]["date"]}, "timeout": CFG["timesTimeout"]}

@route("GET", "/booking/check-dms")
def check_dms(rq):
    return {"success": S.dms_up}

@route("POST", "/booking/available-times", auth=True)
def booking_times(rq):
    loc = location_by_altayer(body_field(rq, "locationAltayerId"))
    need(any(c["vehicleUuid"] == body_field(rq, "vehicleUuid") for c in user_cars(rq.user)), 404, 404, "Car not found")
    return available_times(loc, slot_minutes(body_field(rq, "services"), body_field(rq, "option")))

@route("GET", "/booking/locations", auth=True)
def booking_locations(rq):
    car = own_car(rq, rq.q.get("carId"))
    groups = {}
    for l in LOCS.values():
        if any(p["type"] == "service_center" and car["brandId"] in p["brands"] for p in l["pos"]):
            groups.setdefault(l["emirate"], []).append(location_json(l, pos=[p for p in l["pos"] if p["type"] == "service_center"]))
    past = [b for b in S.bookings.values() if b["carId"] == car["id"] and not b["_ferrari"]]
    prev = LOCS.get(past[-1]["locationId"]) if past else LOCS.get(car.get("lastVisitBranch"))
    return {"previouslyUsedLocation": location_json(prev) if prev else None, "availableLocations": groups}

@route("GET", "/booking/options", auth=True)
def booking_options(rq):
    car = own_car(rq, rq.q.get("carId"))
    km = int(rq.q["milage"]) if (rq.q.get("milage") or "").isdigit() else None
    if rq.q.get("locationId"):
        loc = location_by_altayer(rq.q["locationId"])
        need(any(p["type"] == "service_center" and car["brandId"] in p["brands"] for p in loc["pos"]), 400, 3101, "This centre does not service this brand")
    def svc(s):
        out = {k: v for k, v in s.items() if k not in ("fromKm", "toKm", "type")}
        return dict(out, type=s["type"], notes=None, concerns=[], isPreselected=km is not None and "fromKm" in s,
                    isCoveredByWarranty=bool(car.get("warrantyExpDate") and car["warrantyExpDate"] >= iso(now())[:10] and s["type"] == "normal"),
                    serviceClass=None, isChangeable=True, excludeWarranty=False)
    rec = [svc(s) for s in SEED["services"] if s["type"] in ("normal", "quick", "concern", "bs")
           and (km is None or "fromKm" not in s or s["fromKm"] <= km < s["toKm"])]
    extra = [svc(s) for s in SEED["services"] if s["type"].endswith("_upsell")]
    opts = [dict(o, addresses=[], isChangeable=True) for o in SEED["serviceOptions"]]
    return {"id": car["id"], "options": opts, "recommendedServices": rec, "additionalServices": extra, "isAllServicesLoaded": km is None}

def coupon_status(c, u, exclude=None):
    end, start = parse_iso(c.get("endDate")), parse_iso(c.get("startDate"))
    if not c.get("isActive") or (end and end < now()):
        return "expired"
    used = sum(1 for b in S.bookings.values() if u and b["userId"] == u["id"] and not b["_cancelled"] and b["id"] != exclude
               and (b.get("promoCode") or {}).get("couponId") == c["couponId"])
    return "used" if used >= c["allowedUsagePerUser"] else ("available" if not start or start <= now() else "expired")

def check_coupon(code, services, booking_date, u, exclude=None):
    c = next((c for c in SEED["coupons"] if (code or "").strip().upper() in (c["code"].upper(), (c.get("singleCode") or "").upper())), None)
    need(c is not None and c.get("isActive"), 404, 906, "Invalid coupon")
    st = coupon_status(c, u, exclude)
    need(st != "expired", 410, 907, "Coupon expired")
    need(st != "used", 409, 906, "Coupon already used")
    when = parse_iso(booking_date)
    need(not when or (parse_iso(c["startDate"]) <= when <= parse_iso(c["endDate"])), 400, 912, "Booking date outside the coupon's validity")
    types = [(s or {}).get("type") or "" for s in services or []]
    need(c.get("requires") != "upsell" or any(t.endswith("_upsell") for t in types), 400, 910, "Coupon needs an extra service")
    need(c.get("requires") != "recommended" or any(not t.endswith("_upsell") for t in types), 400, 911, "Coupon needs a recommended service")
    return dict({k: v for k, v in c.items() if k != "requires"}, promoCodeStatus=st)

@route("POST", "/booking/validate-coupon", auth=True)
def validate_coupon(rq):
    return {"data": check_coupon(body_field(rq, "code"), body_field(rq, "services"), body_field(rq, "bookingDate"), rq.user)}

@route("GET", "/mobile/promo-codes", auth=True)
def promo_codes(rq):
    return {"data": [dict({k: v for k, v in c.items() if k != "requires"}, promoCodeStatus=coupon_status(c, rq.user)) for c in SEED["coupons"]]}

@route("GET", "/coupons/available", auth=True)
def coupons_available(rq):
    return {"data": [c["code"] for c in SEED["coupons"] if coupon_status(c, rq.user) == "available"]}

def make_booking(rq, ferrari, existing=None):
    b = rq.body or {}
    car = own_car(rq, (b.get("car") or {}).get("id") or (b.get("car") or {}).get("carId"))
    loc_in = b.get("location") or {}
    loc = LOCS.get(loc_in.get("id")) or (location_by_altayer(loc_in.get("altayerId")) if loc_in.get("altayerId") else None)
    need(loc is not None, 400, 201, "Choose a service location")
    start, end = parse_iso(b.get("fromDate")), parse_iso(b.get("toDate"))
    need(start and end and now() < start < end, 400, 201, "Choose a valid time slot")
    need(S.dms_up, 503, 3108, "Booking system is down")
    need(len(overlapping(loc["id"], start, end, existing and existing["id"])) < CFG["capacityPerSlot"], 409, 201, "This time slot was just taken")
    adv = (b.get("advisor") or {}).get("advisorId")
    if adv:
        need(any(a["advisorId"] == adv for a in free_advisors(loc, start, end, existing and existing["id"])), 409, 201, "Advisor not available")
    services = [s for s in b.get("services") or [] if s]
    need(services, 400, 201, "Choose at least one service")
    option = b.get("deliveryMethod")
    coupon = check_coupon(b["code"], services, b.get("fromDate"), rq.user, existing and existing["id"]) if b.get("code") else None
    gross = sum(float(s.get("grossValue") or 0) for s in services) + float((option or {}).get("grossValue") or 0)
    if coupon:
        gross = max(0.0, gross * (1 - coupon["discountPercentage"]) - coupon["discountAmount"])
    bid = existing["id"] if existing else S.next_id("booking")
    S.bookings[bid] = {
        "id": bid, "bookingId": ("FB-%06d" if ferrari else "SB-%06d") % bid, "fromDate": iso(start), "toDate": iso(end),
        "bookingDate": iso(start), "carId": car["id"], "locationId": loc["id"], "userId": rq.user["id"], "advisorId": adv,
        "rfidStatus": None, "createdAt": existing["createdAt"] if existing else iso(now()), "updatedAt": iso(now()),
        "location": location_json(loc), "advisor": advisor_json(ADVISORS.get(adv)), "services": services,
        "options": [option] if option else [], "estimatedGrossTotal": round(gross, 2), "milage": b.get("milage"), "notes": b.get("notes"),
        "promoCode": coupon, "source": "app", "rts": None, "medalliaForms": None, "_cancelled": False, "_ferrari": ferrari}
    if ferrari:
        S.bookings[bid].update(recoveryAmount=CONC["recoveryAmount"], hasRecoveryOption=(option or {}).get("transportationType") == "COLLECT_DELIVER")
        car["ferrariServiceInfo"] = {"status": "needToPay", "ferrariServiceAmount": round(gross, 2), "documentToSignUrl": None}
    notify(rq.user["id"], "Booking %s" % ("updated" if existing else "confirmed"),
           "%s on %s at %s." % (S.bookings[bid]["bookingId"], iso(start)[:10], loc["name"]), "booking", target=str(bid))
    log("BOOKING %s %s: car %d at %s %s" % (S.bookings[bid]["bookingId"], "updated" if existing else "created", car["id"], loc["altayerId"], iso(start)))
    return {"data": booking_json(S.bookings[bid])}

def find_booking(rq, ref, ferrari=False):
    b = next((b for b in S.bookings.values() if (str(b["id"]) == ref or b["bookingId"] == ref) and b["_ferrari"] == ferrari), None)
    need(b is not None and b["userId"] == rq.user["id"], 404, 404, "Booking not found")
    return b

def cancel(rq, b):
    need(not b["_cancelled"], 409, 103, "Booking already cancelled")
    b["_cancelled"], b["updatedAt"] = True, iso(now())
    notify(rq.user["id"], "Booking cancelled", "%s was cancelled." % b["bookingId"], "booking", target=str(b["id"]))
    log("BOOKING %s cancelled" % b["bookingId"])
    return OK

@route("GET", "/booking/current", auth=True)
def booking_current(rq):
    cars = user_cars(rq.user)
    mine = sorted([booking_json(b) for b in S.bookings.values() if not b["_cancelled"] and not b["_ferrari"]
                   and b["carId"] in {c["id"] for c in cars}], key=lambda b: b["fromDate"])
    return {"id": rq.user["id"], "userCars": [car_json(c) for c in cars],
            "currentBookings": [b for b in mine if b["category"] in ("current", "overdue")],
            "upcomingBookings": [b for b in mine if b["category"] == "upcoming"]}

@route("POST", "/booking", auth=True)
def booking_create(rq):
    return make_booking(rq, False)

@route("GET", "/booking/{id}", auth=True)
def booking_get(rq):
    return {"data": booking_json(find_booking(rq, rq.p["id"]))}

@route("PUT", "/booking/{id}", auth=True)
def booking_update(rq):
    b = find_booking(rq, rq.p["id"])
    need(not b["_cancelled"], 409, 103, "Booking already cancelled")
    return make_booking(rq, False, b)

@route("DELETE", "/booking/{id}", auth=True)
def booking_cancel(rq):
    return cancel(rq, find_booking(rq, rq.p["id"]))

@route("POST", "/booking/form")
def booking_form(rq):
    return store_form(rq, "service-request", ("fullName", "phoneNumber", "locationId"), email_key="email")

@route("POST", "/booking/test-drive")
def test_drive(rq):
    vin = body_field(rq, "vin")
    if vin:
        need(any(s["vin"] == vin and s["status"] == "published" for s in S.stock.values()), 409, 2800, "This car is no longer available")
    return store_form(rq, "test-drive", ("fullName", "phoneNumber", "brand"), email_key="email")

@route("POST", "/booking/appraisal-form")
def appraisal(rq):
    return store_form(rq, "appraisal", ("make", "model", "contactPhone"), email_key="contactEmail")

@route("POST", "/cars/extend-warranty-form", auth=True)
def extend_warranty(rq):
    if body_field(rq, "carId"):
        own_car(rq, body_field(rq, "carId"))
    return store_form(rq, "extend-warranty", ("fullName", "phoneNumber"), email_key="email")

@route("POST", "/users/vehicle-customization", auth=True)
def customization(rq):
    return store_form(rq, "vehicle-customization", ("fullName", "phoneNumber"), email_key="email")

# ---------- concierge (the app's "Ferrari" services) ----------
def concierge_car(rq, car_id):
    car = own_car(rq, car_id)
    need(BRANDS[car["brandId"]].get("concierge"), 400, 3100, "This car has no concierge services")
    return car

@route("GET", "booking/ferrari/initial", auth=True)
def ferrari_initial(rq):
    car = concierge_car(rq, rq.q.get("carId"))
    last = [b for b in S.bookings.values() if b["carId"] == car["id"] and b["_ferrari"]]
    opts = [dict(o, addresses=[], isChangeable=True) for o in SEED["serviceOptions"]]
    loc = LOCS[CONC["locationId"]]
    return {"ferrariServices": {"ferrariStorageUpsell": CONC["storageUpsell"], "ferrariStorage": CONC["storage"], "ferrariOptions": opts},
            "location": location_json(loc), "recoveryAmount": CONC["recoveryAmount"], "hasPaidForRecovery": car["_recoveryPaid"],
            "whatsAppsNumber": CONC["whatsAppsNumber"], "lastCollectionAddress": last[-1]["notes"] if last else None,
            "ferrariDropOffOptions": CONC["dropOffOptions"], "ferrariDropOffLocation": [location_json(loc)]}

@route("POST", "booking/ferrari-available-times", auth=True)
def ferrari_times(rq):
    loc = location_by_altayer(body_field(rq, "locationAltayerId"))
    return available_times(loc, slot_minutes(body_field(rq, "services"), None))

@route("POST", "booking/ferrari/upsell-items", auth=True)
def ferrari_upsells(rq):
    car = concierge_car(rq, rq.q.get("carId"))
    known = {s["serviceProductId"] for s in CONC["storage"] + CONC["storageUpsell"]}
    chosen = [s for s in body_field(rq, "services") or []]
    bad = [s.get("serviceProductId") for s in chosen if s.get("serviceProductId") not in known]
    car["_upsells"] = [s["serviceProductId"] for s in chosen if s.get("serviceProductId") in known]
    return [{"code": 3103, "message": "Unknown service %s" % b, "status": 400} for b in bad]

@route("POST", "booking/ferrari", auth=True)
def ferrari_create(rq):
    concierge_car(rq, ((rq.body or {}).get("car") or {}).get("id"))
    return make_booking(rq, True)

@route("DELETE", "booking/ferrari/{booking_id}", auth=True)
def ferrari_cancel(rq):
    b = find_booking(rq, rq.p["booking_id"], True)
    car = S.cars.get(b["carId"])
    if car and (car.get("ferrariServiceInfo") or {}).get("status") in ("needToPay", "needToSign"):
        car["ferrariServiceInfo"] = {"status": "none"}
    return cancel(rq, b)

@route("POST", "booking/drop-off", auth=True)
def ferrari_drop_off(rq):
    car = concierge_car(rq, body_field(rq, "carId"))
    need(body_field(rq, "dropOffMethod") in [o["type"] for o in CONC["dropOffOptions"]], 400, 422, "Unknown drop-off method")
    car["_dropOff"] = dict(rq.body)
    return store_form(rq, "drop-off")

# ---------- files & documents ----------
def parse_multipart(ctype, raw):
    m = re.search(r'boundary="?([^";]+)"?', ctype or "")
    need(m is not None, 400, 1302, "Expected a multipart upload")
    for part in raw.split(b"--" + m.group(1).encode())[1:-1]:
        part = part[2:] if part.startswith(b"\r\n") else part
        head, _, data = (part[:-2] if part.endswith(b"\r\n") else part).partition(b"\r\n\r\n")
        head = head.decode("utf-8", "replace")
        if re.search(r'name="file"', head):
            fn = (re.search(r'filename="([^"]*)"', head) or [None, "upload"])[1]
            ct = (re.search(r"Content-Type:\s*([^\r\n]+)", head, re.I) or [None, "application/octet-stream"])[1].strip()
            return os.path.basename(fn) or "upload", ct, data
    raise ApiError(400, 1302, "No file part")

def save_file(rq, fn, ct, data):
    fid = S.next_id("file")
    S.files[fid] = (fn, ct, data)
    log("FILE %d stored: %s (%s, %d bytes)" % (fid, fn, ct, len(data)))
    return "%s/files/%d/%s" % (rq.base, fid, re.sub(r"[^\w.\-]", "_", fn))

@route("POST", "/files")
def upload(rq):
    fn, ct, data = parse_multipart(rq.headers.get("Content-Type"), rq.raw)
    need(0 < len(data) <= 10 * 1024 * 1024, 400, 1302, "Empty or too large file")
    return {"url": save_file(rq, fn, ct, data)}

@route("POST", "/files/upload-with-thumbnail", auth=True)
def upload_thumb(rq):
    fn, ct, data = parse_multipart(rq.headers.get("Content-Type"), rq.raw)
    need(ct == "application/pdf" or ct.startswith("image/") or fn.lower().endswith((".pdf", ".jpg", ".jpeg", ".png")), 415, 1301, "Unsupported file type")
    need(0 < len(data) <= 10 * 1024 * 1024, 400, 1302, "Empty or too large file")
    url = save_file(rq, fn, ct, data)
    pdf = ct == "application/pdf" or fn.lower().endswith(".pdf")
    return {"url": url, "thumbnail": url.rsplit("/", 1)[0] + "/thumbnail.png" if pdf else url}

@route("POST", "/documents/submit", auth=True)
def document_submit(rq):
    for k in ("title", "documentLink"):
        need(body_field(rq, k), 400, 1302, "%s is required" % k)
    car = own_car(rq, body_field(rq, "carId")) if body_field(rq, "carId") is not None else None
    if car:
        need(sum(1 for d in S.documents.values() if d["carId"] == car["id"]) < car["maxDocumentsCount"], 409, 1300, "Document limit reached")
    else:
        need(user_json(rq.user)["currentDocumentsCount"] < CFG["maxDocumentsPerUser"], 409, 1300, "Document limit reached")
    did = S.next_id("document")
    S.documents[did] = {"id": did, "title": body_field(rq, "title"), "link": body_field(rq, "documentLink"),
                        "thumbnail": body_field(rq, "thumbnailLink"), "uploadedBy": user_json(rq.user)["name"] or rq.user["phoneNumber"],
                        "createdAt": iso(now()), "carId": car and car["id"], "userId": rq.user["id"]}
    return dict(OK, id=did)

@route("GET", "/documents/list", auth=True)
def document_list(rq):
    cid = int(rq.q["carId"]) if (rq.q.get("carId") or "").lstrip("-").isdigit() else None
    docs = [d for d in S.documents.values() if d["userId"] == rq.user["id"] and (cid is None or d["carId"] == cid)]
    return {"documents": [dict({k: v for k, v in d.items() if k != "carId"}, car=car_json(S.cars[d["carId"]], False)
                               if d["carId"] in S.cars else None) for d in docs]}

@route("DELETE", "/documents/{id}", auth=True)
def document_delete(rq):
    d = S.documents.get(int(rq.p["id"])) if rq.p["id"].isdigit() else None
    need(d is not None and d["userId"] == rq.user["id"], 404, 404, "Document not found")
    del S.documents[d["id"]]
    return OK

# ---------- events ----------
def event_json(e, u):
    reg = S.registrations.get((e["id"], u and u["id"]))
    return dict({k: v for k, v in e.items() if k != "capacity"}, status=reg["status"] if reg else "Invited")

@route("GET", "/events/mobile")
def events(rq):
    return {"data": [event_json(e, rq.user) for e in SEED["events"] if parse_iso(e["date"]) >= now()]}

@route("GET", "/events/{id}/availability")
def event_availability(rq):
    e = next((e for e in SEED["events"] if e["id"] == rq.p["id"]), None)
    need(e is not None, 404, 404, "Event not found")
    return {"data": event_json(e, rq.user)}

@route("POST", "/events/form")
def event_form(rq):
    eid = str(body_field(rq, "eventId"))
    e = next((e for e in SEED["events"] if e["id"] == eid), None)
    need(e is not None and parse_iso(e["date"]) >= now(), 404, 1220, "Event is not available")
    who = rq.user["id"] if rq.user else clean_phone(body_field(rq, "phoneNumber"))
    need((eid, who) not in S.registrations and not any(k[0] == eid and r["body"].get("phoneNumber") == body_field(rq, "phoneNumber")
                                                      for k, r in S.registrations.items()), 409, 1210, "Already registered")
    need(sum(1 for k in S.registrations if k[0] == eid) < e["capacity"], 409, 1220, "Event is full")
    for k in ("fullName", "email", "phoneNumber"):
        need(body_field(rq, k), 400, 422, "%s is required" % k)
    S.registrations[(eid, who)] = {"status": "Pending", "body": rq.body}
    if rq.user:
        notify(rq.user["id"], "Registration received", "We received your registration for %s." % e["name"], "event", target=eid)
    return OK

# ---------- notifications ----------
def my_notification(rq):
    n = S.notifications.get(int(rq.p["id"])) if rq.p["id"].isdigit() else None
    need(n is not None and n["_userId"] == rq.user["id"], 404, 404, "Notification not found")
    return n

def notification_list(u):
    items = sorted([public(n) for n in S.notifications.values() if n["_userId"] == u["id"]], key=lambda n: n["createdAt"], reverse=True)
    return {"data": items, "count": len(items), "total": len(items), "page": 1, "pageCount": 1}

@route("GET", "/notifications", auth=True)
def notifications(rq):
    return notification_list(rq.user)

@route("PUT", "/notifications/read-all", auth=True)
def notifications_read_all(rq):
    for n in S.notifications.values():
        if n["_userId"] == rq.user["id"]:
            n["read"] = bool((rq.body or {}).get("read", True))
    return notification_list(rq.user)

@route("POST", "/notifications/read-pn", auth=True)
def notification_read_pn(rq):
    need(isinstance(body_field(rq, "broadcastMessageId"), int), 400, 422, "broadcastMessageId is required")
    S.read_broadcasts.add((rq.user["id"], body_field(rq, "broadcastMessageId")))
    return OK

@route("GET", "/notifications/expiration-check/{id}", auth=True)
def notification_expiry(rq):
    n = my_notification(rq)
    need(parse_iso(n["createdAt"]) + timedelta(days=CFG["notificationMaxAgeDays"]) >= now(), 410, 410, "This survey has expired")
    return OK

@route("PUT", "/notifications/{id}", auth=True)
def notification_update(rq):
    n = my_notification(rq)
    n["read"] = bool((rq.body or {}).get("read", True))
    return public(n)

@route("DELETE", "/notifications/{id}", auth=True)
def notification_delete(rq):
    del S.notifications[my_notification(rq)["id"]]
    return OK

# ---------- invitees ----------
def invitee_json(i):
    return {"name": i["name"], "phoneNumber": i["phoneNumber"], "id": i["id"], "userID": i["userID"]}

@route("GET", "/mobile/invitees", auth=True)
def invitees(rq):
    return {"data": [invitee_json(i) for i in S.invitees.values() if i["ownerId"] == rq.user["id"] and i["active"]]}

@route("POST", "/users/invite-user", auth=True)
def invite_user(rq):
    need(active_invite(rq.user) is None or rq.user["cars"], 403, 309, "Invitees cannot invite others")
    phone = clean_phone(body_field(rq, "phoneNumber"))
    need(phone != rq.user["phoneNumber"], 400, 301, "You cannot invite yourself")
    need(not any(i["phoneNumber"] == phone and i["active"] for i in S.invitees.values()), 409, 409, "This number is already invited")
    iid = S.next_id("invitee")
    u = find_user(phone)
    S.invitees[iid] = {"id": iid, "name": body_field(rq, "name"), "phoneNumber": phone, "ownerId": rq.user["id"],
                       "userID": u["id"] if u else -1, "active": True}
    log("INVITE SMS to %s: %s shared their cars with you" % (phone, user_json(rq.user)["name"]))
    return OK

@route("POST", "/users/resend-invitation", auth=True)
def resend_invitation(rq):
    phone = clean_phone(body_field(rq, "phoneNumber"))
    need(any(i["phoneNumber"] == phone and i["ownerId"] == rq.user["id"] and i["active"] for i in S.invitees.values()), 404, 404, "No such invitee")
    log("INVITE SMS (again) to %s" % phone)
    return OK

@route("POST", "/invitees/{id}/deactivate", auth=True)
def deactivate_invitee(rq):
    i = S.invitees.get(int(rq.p["id"])) if rq.p["id"].isdigit() else None
    need(i is not None and i["ownerId"] == rq.user["id"] and i["active"], 404, 404, "No such invitee")
    i["active"] = False
    return OK

# ---------- web pages the app opens in a WebView ----------
def page(title, text, refresh=False):
    meta = '<meta http-equiv="refresh" content="3">' if refresh else ""
    return ("<!doctype html><html><head><meta charset='utf-8'>%s<title>%s</title></head><body><h2>%s</h2><p>%s</p></body></html>"
            % (meta, title, title, text)).encode()

def web_page(path, q, base):
    """Returns (status, content_type, body, location) for non-API GETs, or None."""
    m = re.fullmatch(r"/checkout/(\d+)", path)
    if m:
        o = S.orders.get(int(m.group(1)))
        if not o:
            return 404, "text/html", page("Not found", "Unknown order"), None
        if o["state"] != "unpaid":
            return 302, "text/html", b"", "%s/checkout/%s?order=%d" % (base, "success" if o["state"] == "paid" else "failed", o["id"])
        return 200, "text/html", page("Awaiting payment", "Order %d: %.2f AED via %s. Not paid yet." % (o["id"], o["amount"], o["provider"]), True), None
    if "carIds" in q and "payment" in path.lower():  # concierge payment page (path from R.string.ferrari_services_payment)
        ids = [int(x) for x in re.findall(r"\d+", q.get("carIds") or "")]
        cars = [S.cars[i] for i in ids if i in S.cars]
        if not cars:
            return 404, "text/html", page("Not found", "Unknown cars"), None
        paid = all(c["_recoveryPaid"] for c in cars) if q.get("isRecovery") in ("true", "1") else \
            all((c.get("ferrariServiceInfo") or {}).get("status") in ("needToSign", "active") for c in cars)
        if paid:
            return 302, "text/html", b"", base + "/checkout/success"
        return 200, "text/html", page("Awaiting payment", "Concierge payment for cars %s. Not paid yet." % ids, True), None
    m = re.fullmatch(r"/docusign/(\d+)", path)
    if m:
        c = S.cars.get(int(m.group(1)))
        if c and (c.get("ferrariServiceInfo") or {}).get("status") == "active":
            return 302, "text/html", b"", base + "/docusign/success"
        return 200, "text/html", page("Awaiting signature", "The agreement for car %s is not signed yet." % m.group(1), True), None
    m = re.fullmatch(r"/files/(\d+)/(.+)", path)
    if m and int(m.group(1)) in S.files:
        fn, ct, data = S.files[int(m.group(1))]
        if m.group(2) == "thumbnail.png" and fn != "thumbnail.png":
            return 200, "image/png", placeholder_png(path), None
        return 200, ct, data, None
    m = re.fullmatch(r"/car/(\d+)", path)
    if m and int(m.group(1)) in S.stock:
        s = S.stock[int(m.group(1))]
        return 200, "text/html", page(MODELS[s["modelId"]]["name"], "%s, %s, AED %s" % (s["modelYear"], s["type"], stock_price(s))), None
    m = re.fullmatch(r"/media/(.+)", path)
    if m:  # the catalogue's pictures (logos, models, stock cars, body types, banners): a plain placeholder each
        return 200, "image/png", placeholder_png(m.group(1)), None
    if path.startswith("/terms") or path in ("/checkout/success", "/checkout/failed", "/docusign/success"):
        return 200, "text/html", page(path.strip("/").replace("/", " - "), "Stand-in page."), None
    return None

def placeholder_png(name, width=96, height=64):
    """A solid PNG in a colour of its own, drawn from the picture's path, so that pictures can be told apart."""
    import struct, zlib
    rgb = bytes(64 + b % 160 for b in struct.pack(">I", zlib.crc32(name.encode()))[1:])
    chunk = lambda kind, data: struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress((b"\0" + rgb * width) * height)) + chunk(b"IEND", b""))

# ---------- test-only hooks (never called by the app) ----------
def test_hook(path, body):
    """POST /__test__/mark-paid {orderId} | {carIds[, recovery]}, mark-failed {orderId}, mark-signed {carId},
    approve-ticket {carId}, notify {phoneNumber, title, body, category, target}, dms {up}, min-version {version}."""
    if path == "/__test__/mark-paid":
        if body.get("orderId") is not None:
            o = S.orders.get(int(body["orderId"]))
            need(o is not None and o["state"] == "unpaid", 404, 404, "No unpaid order")
            complete_order(o)
            return {"order": o["id"], "state": o["state"]}
        ids = body.get("carIds") or [body.get("carId")]
        for cid in ids:
            c = S.cars.get(int(cid))
            need(c is not None, 404, 404, "No car %s" % cid)
            if body.get("recovery"):
                c["_recoveryPaid"] = True
            else:
                need((c.get("ferrariServiceInfo") or {}).get("status") == "needToPay", 409, 409, "Car %s has nothing to pay" % cid)
                # the cars an owner has waiting for a signature share one document
                waiting = [o for o in S.cars.values() if o["userId"] == c["userId"] and (o.get("ferrariServiceInfo") or {}).get("status") == "needToSign"]
                c["ferrariServiceInfo"] = dict(c["ferrariServiceInfo"], status="needToSign",
                                               documentToSignUrl=waiting[0]["ferrariServiceInfo"]["documentToSignUrl"] if waiting else "/docusign/%s" % cid)
            notify(c["userId"], "Payment received", "Concierge payment received.", "car", target=str(cid))
        return OK
    if path == "/__test__/mark-failed":
        o = S.orders.get(int(body.get("orderId", 0)))
        need(o is not None and o["state"] == "unpaid", 404, 404, "No unpaid order")
        o["state"] = "failed"
        return OK
    if path == "/__test__/mark-signed":
        c = S.cars.get(int(body.get("carId", 0)))
        need(c is not None and (c.get("ferrariServiceInfo") or {}).get("status") == "needToSign", 409, 409, "Nothing to sign")
        document = c["ferrariServiceInfo"]["documentToSignUrl"]
        for o in [o for o in S.cars.values() if (o.get("ferrariServiceInfo") or {}).get("documentToSignUrl") == document]:  # signs every car it covers
            o["ferrariServiceInfo"] = dict(o["ferrariServiceInfo"], status="active", documentToSignUrl=None)
        return OK
    if path == "/__test__/approve-ticket":
        c = S.cars.get(int(body.get("carId", 0)))
        need(c is not None and c["hasPendingTicket"], 404, 404, "No open ticket")
        t = c["_ticket"]
        if t.get("hasPlateNumberChanged"):
            c["plateNumber"] = t.get("plateNumber")
            c["carPlate"] = dict(c["carPlate"], plate=t.get("plateNumber"), prefix=None)
        if t.get("hasColorChanged"):
            c["color"], c["colorDescription"] = {"value": t.get("color")}, t.get("color")
        c["hasPendingTicket"], c["_ticket"] = False, None
        return OK
    if path == "/__test__/notify":
        u = find_user(body.get("phoneNumber"))
        need(u is not None, 404, 404, "No such user")
        return public(notify(u["id"], body.get("title", "Notice"), body.get("body", ""), body.get("category", "general"),
                             **{k: v for k, v in body.items() if k not in ("phoneNumber", "title", "body", "category")}))
    if path == "/__test__/min-version":
        CFG["minAppVersion"] = str(body["version"])
        return {"minAppVersion": CFG["minAppVersion"]}
    if path == "/__test__/dms":
        S.dms_up = bool(body.get("up", True))
        return {"success": S.dms_up}
    raise ApiError(404, 404, "Unknown test hook")

BASE = ["http://127.0.0.1"]

# ---------- HTTP ----------
class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        pass

    def send(self, status, ctype, data, location=None):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        if location:
            self.send_header("Location", location)
        self.end_headers()
        self.wfile.write(data)

    def handle_any(self, method):
        url = urlsplit(self.path)
        path = "/" + unquote(url.path).lstrip("/")
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        base = "http://" + (self.headers.get("Host") or "127.0.0.1")
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)) if self.headers.get("Content-Length") else b""
        status, out = 200, None
        try:
            with LOCK:
                BASE[0] = base
                if method == "GET":
                    w = web_page(path, q, base)
                    if w:
                        log("%s %s -> %d" % (method, self.path, w[0]))
                        return self.send(w[0], w[1], w[2], w[3])
                body = None
                if raw and "multipart" not in (self.headers.get("Content-Type") or ""):
                    try:
                        body = json.loads(raw.decode("utf-8"))
                    except ValueError:
                        raise ApiError(400, 422, "Body is not JSON")
                if path.startswith("/__test__/") and method == "POST":
                    out = test_hook(path, body or {})
                else:
                    out = self.dispatch(method, path, q, body, raw, base)
        except ApiError as e:
            status, out = e.http, {"code": e.code, "message": e.message, "status": e.http}
            if e.description:  # the app shows it as sent (ErrorResponse.isCustomFromServer)
                out.update(title=e.message, description=e.description, isCustomFromServer=True)
        except Exception as e:  # keep serving; report as a server error the app maps to "timeout"
            import traceback
            traceback.print_exc()
            status, out = 500, {"code": 500, "message": "Internal error: %s" % e, "status": 500}
        log("%s %s -> %d%s" % (method, self.path, status, "" if status < 400 else " " + json.dumps(out)))
        # pictures the stand-in serves (/media/...) are seen from the caller's host
        self.send(status, "application/json; charset=utf-8", json.dumps(out, ensure_ascii=False).replace('"/media/', '"%s/media/' % base).encode("utf-8"))

    def dispatch(self, method, path, q, body, raw, base):
        sid = self.headers.get("X-Session-Id")
        if sid and path != "/settings/check-version":
            seen = S.sessions.get(sid)
            need(seen and seen + timedelta(hours=CFG["sessionTtlHours"]) >= now(), 401, 107, "Session expired")
            S.sessions[sid] = now()
        auth = self.headers.get("Authorization") or ""
        user = None
        if auth.strip():
            token = auth.split(" ", 1)[1].strip() if auth.lower().startswith("bearer ") else auth.strip()
            need(token in S.tokens and S.tokens[token] in S.users, 401, 107, "Session expired")
            user = S.users[S.tokens[token]]
        allowed = []
        for m, rx, needs_auth, fn in ROUTES:
            mt = rx.match(path)
            if mt:
                allowed.append(m)
                if m == method:
                    need(user is not None or not needs_auth, 401, 107, "Sign in required")
                    rq = Req()
                    rq.p, rq.q, rq.body, rq.raw, rq.user, rq.headers, rq.base = mt.groupdict(), q, body, raw, user, self.headers, base
                    return fn(rq)
        raise ApiError(405 if allowed else 404, 405 if allowed else 404, "No route for %s %s" % (method, path))

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_PUT(self):
        self.handle_any("PUT")

    def do_DELETE(self):
        self.handle_any("DELETE")

    def do_PATCH(self):
        self.handle_any("PATCH")

# Relative Retrofit paths (no leading slash) resolve to the same host root.
ROUTES[:] = [(m, re.compile(rx.pattern.replace("^", "^/", 1)) if not rx.pattern.startswith("^/") else rx, a, f) for m, rx, a, f in ROUTES]

if __name__ == "__main__":
    ap = argparse.ArgumentParser(description="Stand-in REST backend for the app")
    ap.add_argument("--port", type=int, default=8089)
    ap.add_argument("--host", default="127.0.0.1")
    args = ap.parse_args()
    srv = ThreadingHTTPServer((args.host, args.port), Handler)
    log("listening on %s:%d" % (args.host, args.port))
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
