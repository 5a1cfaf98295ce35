#!/usr/bin/env python3
"""Stand-in for the town's back-end and the other HTTP services the app calls, for development
and tests (Python 3.11 standard library only). State lives in memory, loaded from seed.json at
each start. Wire contract: the app's data/service code.

Start:  python3 stubs/backend/server.py --port 8765   (--port 0 picks a free port)
        prints "READY <port>" on stdout once listening on 127.0.0.1.

URL layout (one port for everything; absolute URLs in answers are built from the request's Host):
  POST <any prefix>/mobile-ws/v2.3           JSON-RPC 2.0 (JSON body, or multipart "data"+"image"
                                             for sendProblem2). App base_url: http://HOST:PORT/kispest/
                                             ("kispest" in the URL makes TokenInterceptor send AUTH-TOKEN)
  POST <prefix>/problem-service/report       external problem service, JSON body
  POST <prefix>/problem-service/reportNew      -> {"data":{"success":true}}
  GET  <prefix>/get_geojson.py?id=OSMID      town polygon (OsmService path is absolute: osm_base_url = http://HOST:PORT/)
  GET  <prefix>/youtube/v3/search            YouTube channel videos (key, channelId, maxResults, pageToken)
  GET  <prefix>/youtube/v3/playlistItems     YouTube playlist (key, playlistId, maxResults, pageToken)
       google_apis_base_url = http://HOST:PORT/googleapis/
  GET  <prefix>/photos, <prefix>/users/NAME/photos   Unsplash list (page, per_page); Unsplash base = http://HOST:PORT/
  GET  /files/img/NAME.png, /files/images.zip, /files/streets.db, /files/publications/ID.pdf,
       /files/uploads/ID.jpg                 generated images, city-card icon zip, streets SQLite, PDFs, report photos
  GET  <prefix>/terms|privacy|accessibility/RRGGBB   statement page (HTML) on that background colour
  GET  /stream/tv.m3u8 (+ /stream/tv0.mp3), /stream/radio.mp3   HLS playlist for the TV, MP3 for the radio (silence)
  GET  /_state                               test hook: JSON of what was stored
  POST /_end_sessions                        test hook: forgets every session token, as a server restart does
Problem-service bodies (data.service.ProblemReportParams / ProblemNewParams):
  report    {"phoneNumber","image" (base64),"description","category" (name),"address","summary" ("(lat, lng)(cat): text")}
  reportNew {"address","title","image","category","description","lat","lng","city","street"}; Service base URL
  http://HOST:PORT/kispest/ (paths problem-service/...) so that AUTH-TOKEN is sent (owner = that user, else anonymous).
Streets DB schema (read by StreetsDBHelper.getStreets): streets(id INTEGER PRIMARY KEY, street TEXT).
Seeded logins: anna@example.hu / titok123, bela@example.hu / titok456.
"""
import argparse, base64, hashlib, io, json, math, os, re, secrets, sqlite3, struct, threading, unicodedata, zipfile, zlib
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

SEED = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'seed.json'), encoding='utf-8'))
NOW = datetime.now(timezone.utc).replace(minute=0, second=0, microsecond=0)
LOCK = threading.Lock()
STATUS = {1: 'Új', 2: 'Folyamatban', 3: 'Nem megoldható', 4: 'Megoldva'}


def iso(dt): return dt.strftime('%Y-%m-%dT%H:%M:%SZ')
def img(name): return '@/files/img/%s.png' % name  # "@/" becomes http://HOST/ on output


class RpcError(Exception):
    def __init__(self, code, message): super().__init__(message); self.code = code


# ---------- generated files ----------
def png(name, w=64, h=48):
    rgb = hashlib.md5(name.encode()).digest()[:3]
    raw = b''.join(b'\0' + rgb * w for _ in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def pdf(title):
    text = unicodedata.normalize('NFKD', title).encode('ascii', 'ignore').decode()
    text = text.replace('\\', '\\\\').replace('(', '\\(').replace(')', '\\)')
    content = 'BT /F1 24 Tf 60 760 Td (%s) Tj ET' % text
    objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
            '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
            '<< /Length %d >>\nstream\n%s\nendstream' % (len(content), content),
            '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>']
    out, offs = '%PDF-1.4\n', []
    for i, o in enumerate(objs, 1):
        offs.append(len(out)); out += '%d 0 obj\n%s\nendobj\n' % (i, o)
    xref = len(out)
    out += 'xref\n0 %d\n0000000000 65535 f \n' % (len(objs) + 1) + ''.join('%010d 00000 n \n' % o for o in offs)
    return (out + 'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objs) + 1, xref)).encode()


def mp3(seconds):  # MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono; zero side info = silence
    return (b'\xff\xfb\x90\xc0' + bytes(413)) * int(seconds * 44100 / 1152)


def build_files():
    f = {}
    z = io.BytesIO()
    with zipfile.ZipFile(z, 'w') as zf:
        for c in SEED['citycardTypes']: zf.writestr('%d.png' % c['id'], png('cat%d' % c['id'], 100, 100))
    f['/files/images.zip'] = ('application/zip', z.getvalue())
    db = sqlite3.connect(':memory:')  # schema guessed: StreetCursorMapper reads column "street", Street(id, name)
    db.execute('CREATE TABLE streets (id INTEGER PRIMARY KEY, street TEXT NOT NULL)')
    db.executemany('INSERT INTO streets VALUES (?, ?)', enumerate(SEED['streets'], 1)); db.commit()
    f['/files/streets.db'] = ('application/octet-stream', db.serialize())
    for p in SEED['publications']: f['/files/publications/%d.pdf' % p['id']] = ('application/pdf', pdf(p['title']))
    f['/stream/tv.m3u8'] = ('application/vnd.apple.mpegurl', b'#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n'
                            b'#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:6.0,\ntv0.mp3\n#EXT-X-ENDLIST\n')
    f['/stream/tv0.mp3'] = ('audio/mpeg', mp3(6))
    f['/stream/radio.mp3'] = ('audio/mpeg', mp3(30))
    return f


# ---------- state ----------
class State:
    def __init__(self):
        self.files = build_files()
        self.users, self.tokens, self.votes, self.answers, self.attendance = {}, {}, {}, {}, {}
        self.push, self.stats, self.uploads, self.resets = {}, [], {}, []
        for u in SEED['users']: self.add_user(u['email'], u['password'], u['name'], u.get('user_type_id', 1), u)
        self.categories = {c['id']: c for c in SEED['newsCategories']}
        tpl, n, streets = SEED['newsTemplates'], SEED['newsCount'], SEED['streets']
        self.news = []
        for i in range(n):  # generated from the templates; higher id = newer
            t = tpl[i % len(tpl)]
            fill = lambda s: s.replace('{n}', str(i // len(tpl) + 1)).replace('{street}', streets[i % len(streets)])
            self.news.append({'id': i + 1, 'title': fill(t['title']), 'headline': fill(t['lead']),
                              'headline_image': img('news%d' % (i + 1)), 'listImage': img('news%d_s' % (i + 1)),
                              'article': fill(t['article']), 'created': iso(NOW - timedelta(hours=6 * (n - i))),
                              'type': 'NEWS', 'youtube_link': t.get('youtube_link'), 'link': t.get('link'),
                              'images': [img('news%d_%d' % (i + 1, k)) for k in (1, 2)],
                              'article_category_id': t['category'], 'newsCategory': self.categories[t['category']]})
        self.news.reverse()
        self.publications = sorted(({'id': p['id'], 'title': p['title'], 'headline_image': img('pub%d' % p['id']),
                                     'created': iso(NOW + timedelta(days=p['days'])), 'pdf_file': '@/files/publications/%d.pdf' % p['id'] if p.get('pdf', True) else None}
                                    for p in SEED['publications']), key=lambda p: p['created'], reverse=True)
        self.events = {}
        for e in SEED['events']:
            start = NOW + timedelta(days=e['days'])
            self.events[e['id']] = {'id': e['id'], 'created': iso(NOW - timedelta(days=1)), 'title': e['title'],
                                    'description': e['description'], 'place': e['place'], 'date_from': iso(start),
                                    'date_to': iso(start + timedelta(hours=e['hours'])), 'address': e['address'],
                                    'lat': e['lat'], 'lng': e['lng'], 'image': img('event%d' % e['id']),
                                    'poster': {'url': img('poster%d' % e['id']), 'width': 64, 'height': 48},
                                    'event_category_id': e['category']}
        self.questionnaires = {q['id']: dict(q, endDate=(NOW + timedelta(days=q['days'])).strftime('%Y-%m-%d %H:%M:%S'))
                               for q in SEED['questionnaires']}
        self.pcats = {c['id']: c for c in SEED['problemCategories']}
        self.problems = {}
        for p in SEED['problems']:
            q = {k: v for k, v in p.items() if k not in ('days', 'connected', 'statusLog')}
            q.update(sendDate=NOW + timedelta(days=p['days']), image=img('problem%d' % p['problemId']),
                     thumbnail=img('problem%d_s' % p['problemId']), connected=set(p['connected']),
                     statusLog=[{'statusId': s['statusId'], 'status': STATUS[s['statusId']], 'description': s['description'],
                                 'date': iso(NOW + timedelta(days=s['days'])), 'image': None} for s in p['statusLog']])
            self.problems[p['problemId']] = q
        types = {c['id']: dict(c, image=img('cat%d' % c['id']), image_pin=img('pin%d' % c['id'])) for c in SEED['citycardTypes']}
        self.citycard_types = list(types.values())
        self.cards = [dict({k: v for k, v in c.items() if k != 'type'}, citycardType=types[c['type']],
                           thumbnail=img('card%d_s' % c['cardId']), image=img('card%d' % c['cardId'])) for c in SEED['cityCards']]
        self.info = [{'id': i['id'], 'title': i['title'], 'description': i['description'],
                      'subInfoItems': [dict({'detailType': 1, 'description': None, 'url': None}, imageURL=img('info%d' % s['id']), **s)
                                       for s in i['sub']]} for i in SEED['information']]
        self.notifications = sorted(({'id': n['id'], 'from': n['from'], 'sent': int((NOW + timedelta(hours=n['hours'])).timestamp()),
                                      'image': '', 'title': n['title'], 'message': n['message'], 'userId': n.get('userId')}
                                     for n in SEED['notifications']), key=lambda n: -n['sent'])
        v = SEED['videos']
        self.videos = [{'videoId': 'vid%03d' % (i + 1), 'title': '%s #%d' % (v['titles'][i % len(v['titles'])], v['count'] - i),
                        'publishedAt': iso(NOW - timedelta(days=3 * i))} for i in range(v['count'])]
        ph = SEED['photos']
        self.photos = [{'id': 'foto%03d' % (i + 1), 'created_at': iso(NOW - timedelta(days=i)), 'width': 64, 'height': 48,
                        'color': ph['colors'][i % 3], 'description': '%s (%d)' % (ph['descriptions'][i % 3], i + 1),
                        'urls': {k: img('foto%d' % (i + 1)) for k in ('raw', 'full', 'regular', 'small', 'thumb')},
                        'user': {'username': ph['user']}} for i in range(ph['count'])]

    def add_user(self, email, password, name, type_id, extra=None):
        uid = max(self.users, default=0) + 1
        salt = secrets.token_hex(8)
        u = {'id': uid, 'email': email.lower(), 'salt': salt, 'pw': hashlib.sha256((salt + password).encode()).hexdigest(),
             'name': name, 'birthdate': None, 'gender': 'UNDEFINED', 'city': None, 'street': None, 'phoneNumber': None,
             'user_type_id': type_id, 'facebook_id': None, 'facebook_token': None, 'eula': True, 'deleted': False,
             'notifications': {k: True for k in ('email', 'news', 'questionnaires', 'publicUtilities', 'problems', 'trafficInfo', 'events')},
             'places': [], 'organizations': []}
        u.update({k: v for k, v in (extra or {}).items() if k in ('birthdate', 'gender', 'city', 'street', 'phoneNumber')})
        self.users[uid] = u
        return u

    def find(self, email):
        return next((u for u in self.users.values() if not u['deleted'] and u['email'] == (email or '').lower()), None)

    def check_pw(self, u, pw): return hashlib.sha256((u['salt'] + (pw or '')).encode()).hexdigest() == u['pw']

    def new_token(self, u):
        t = secrets.token_hex(16); self.tokens[t] = u['id']; return t


S = None


# ---------- JSON builders ----------
def user_json(u, token):
    n = u['notifications']
    ut = next((t for t in SEED['userTypes'] if t['id'] == u['user_type_id']), SEED['userTypes'][0])
    push = [p['pushtoken'] for p in S.push.values() if p['userId'] == u['id']]
    return {'id': u['id'], 'facebook_id': u['facebook_id'], 'token': token, 'push_token': push[-1] if push else None,
            'facebook_token': u['facebook_token'], 'email': u['email'], 'name': u['name'], 'birthdate': u['birthdate'],
            'gender': u['gender'], 'city': u['city'], 'street': u['street'], 'group_id': 1,
            'self_government_id': SEED['municipality']['id'], 'user_types': [ut],
            'public_utility_announcement_notification_places': u['places'],
            'PublicUtilityAnnouncementNotificationOrganizations': u['organizations'],
            'email_message': n['email'], 'news_message': n['news'], 'questionnaires_message': n['questionnaires'],
            'problems_message': n['problems'], 'events_message': n['events'], 'traffic_info_message': n['trafficInfo'],
            'public_utilities_message': n['publicUtilities'], 'problemsolver': False, 'phoneNumber': u['phoneNumber']}


def event_json(e, uid):
    a = S.attendance.get((uid, e['id']), {})
    return dict(e, status=a.get('status'), reminder=a.get('reminder'))


def problem_json(p, uid):
    send_type = 1 if p['userId'] == uid else 2 if uid in p['connected'] else 0
    owner = S.users.get(p['userId'])
    out = {k: v for k, v in p.items() if k != 'connected'}
    out.update(sendDate=iso(p['sendDate']), userName=owner['name'] if owner else 'Névtelen bejelentő', sendType=send_type,
               solved=max(p['statusLog'], key=lambda s: s['date'])['statusId'] == 4, connectedUserCount=len(p['connected']))
    return out


def questionnaire_json(q, uid):
    return {'id': q['id'], 'name': q['name'], 'description': q['description'], 'endDate': q['endDate'],
            'result': (q['id'], uid) in S.answers, 'image': img('questionnaire%d' % q['id'])}


def page(items, p):
    off, cnt = int(p.get('offset') or 0), int(p.get('count') or p.get('limit') or 10)
    return items[off:off + cnt]


def need(p, *keys):
    for k in keys:
        if p.get(k) in (None, ''): raise RpcError(-32602, 'Hiányzó adat: %s' % k)


def add_problem(uid, p, image):
    cat = S.pcats.get(p.get('categoryId'))
    if not cat: raise RpcError(-32602, 'Ismeretlen problémakategória.')
    pid = max(S.problems) + 1
    if image: S.uploads[pid] = image
    S.problems[pid] = {'problemId': pid, 'userId': uid, 'categoryId': cat['id'], 'title': p.get('title') or cat['name'],
                       'description': p.get('description') or '', 'lat': float(p.get('lat') or 0), 'lng': float(p.get('lng') or 0),
                       'city': p.get('city'), 'street': p.get('street'), 'houseNumber': p.get('houseNumber'),
                       'address': p.get('address'), 'sendDate': datetime.now(timezone.utc).replace(microsecond=0),
                       'image': '@/files/uploads/%d.jpg' % pid if image else None,
                       'thumbnail': '@/files/uploads/%d.jpg' % pid if image else None, 'connected': set(),
                       'statusLog': [{'statusId': 1, 'status': STATUS[1], 'description': 'Bejelentés rögzítve.',
                                      'date': iso(datetime.now(timezone.utc)), 'image': None}]}
    return True


def b64(s): return base64.b64decode(re.sub(r'\s', '', s or '')) if s else None


# ---------- RPC methods: (params, user or None, {'token', 'image'}) -> result ----------
def m_login(p, u, _):
    v = S.find(p.get('email'))
    if not v or not S.check_pw(v, p.get('password')): raise RpcError(-32001, 'Hibás e-mail cím vagy jelszó.')
    return {'success': True, 'data': user_json(v, S.new_token(v))}


def m_registration(p, u, _):
    need(p, 'name', 'email', 'password')
    if S.find(p['email']): raise RpcError(-32602, 'Ezzel az e-mail címmel már regisztráltak.')
    if len(p['password']) < 6: raise RpcError(-32602, 'A jelszó legalább 6 karakter legyen.')
    v = S.add_user(p['email'], p['password'], p['name'], p.get('user_type_id') or 1, p)
    ut = next((t for t in SEED['userTypes'] if t['id'] == v['user_type_id']), SEED['userTypes'][0])
    data = {'id': v['id'], 'token': S.new_token(v), 'selfgovernment_id': SEED['municipality']['id'], 'name': v['name'],
            'email': v['email'], 'group_id': 1, 'eula_accepted': True, 'deleted': False, 'gender': v['gender'], 'city': None,
            'birthplace': None, 'user_types': [dict(ut, _joinData={'id': v['id'], 'user_id': v['id'], 'user_type_id': ut['id']})]}
    data.update({k + '_message': True for k in ('email', 'news', 'questionnaires', 'public_utilities', 'traffic_info', 'problems', 'events')})
    return {'success': True, 'data': data}


def m_fb(p, u, _):
    need(p, 'email', 'accessToken')
    v = S.find(p['email'])
    if not v:
        v = S.add_user(p['email'], secrets.token_hex(16), p['email'].split('@')[0], p.get('user_type_id') or 1)
        v['facebook_id'] = 'fb%d' % v['id']
    v['facebook_token'], v['eula'] = p['accessToken'], True
    return {'success': True, 'data': user_json(v, S.new_token(v))}


def m_update(p, u, ctx):
    if 'name' in p and not p['name']: raise RpcError(-32602, 'A név nem lehet üres.')
    for k in ('name', 'birthdate', 'gender', 'phoneNumber'):
        if p.get(k) is not None: u[k] = p[k]
    return user_json(u, ctx['token'])


def m_forgotten(p, u, _):
    v = S.find(p.get('email'))
    if not v: raise RpcError(-32010, 'A felhasználó nem található.')
    S.resets.append({'email': v['email'], 'date': iso(datetime.now(timezone.utc))})
    return True


def m_change_pw(p, u, _):
    if not S.check_pw(u, p.get('password')): return False
    if len(p.get('newPassword') or '') < 6: raise RpcError(-32602, 'A jelszó legalább 6 karakter legyen.')
    u['pw'] = hashlib.sha256((u['salt'] + p['newPassword']).encode()).hexdigest()
    return True


def m_delete(p, u, _):
    u['deleted'] = True
    for t in [t for t, i in S.tokens.items() if i == u['id']]: del S.tokens[t]
    for k in [k for k, v in S.push.items() if v['userId'] == u['id']]: del S.push[k]
    return True


def m_reg_push(p, u, _):
    need(p, 'pushtoken')
    S.push[(u['id'], p.get('deviceId'))] = {'userId': u['id'], 'deviceId': p.get('deviceId'), 'pushtoken': p['pushtoken']}
    return True


def m_stat(p, u, _):
    S.stats.append({'userId': u['id'] if u else p.get('userId'), 'event': p.get('event'), 'itemId': p.get('itemId'),
                    'time': iso(datetime.now(timezone.utc))})
    return True


def m_set_notifications(p, u, _):
    n = u['notifications']
    for k in ('news', 'questionnaires', 'publicUtilities', 'problems', 'trafficInfo', 'events'):
        if p.get(k) is not None: n[k] = bool(p[k])
    u['places'] = [dict(a, userId=str(u['id'])) for a in p.get('addresses') or []]
    u['organizations'] = list(p.get('publicUtilityOrganizationIds') or [])
    return dict({k: n[k] for k in ('news', 'questionnaires', 'publicUtilities', 'problems', 'trafficInfo', 'events')},
                PublicUtilityAnnouncementNotificationPlaces=u['places'],
                PublicUtilityAnnouncementNotificationOrganizations=u['organizations'])


def m_news(p, u, _):
    items = [a for a in S.news if not p.get('categoryId') or a['article_category_id'] == p['categoryId']]
    return page(items, p)


def by_id(items, p, key='id', what='Az elem'):
    x = next((i for i in items if i[key] == p.get('id')), None)
    if x is None: raise RpcError(-32602, '%s nem található.' % what)
    return x


def m_events(p, u, _):
    uid = u['id'] if u else p.get('userId')
    now = iso(datetime.now(timezone.utc))
    return [event_json(e, uid) for e in sorted(S.events.values(), key=lambda e: e['date_from']) if e['date_to'] >= now]


def m_set_event(p, u, _):
    e = S.events.get(p.get('event_id'))
    if not e: raise RpcError(-32602, 'Az esemény nem található.')
    if p.get('status') not in ('ACCEPT', 'REJECT', 'MAYBE', 'NOTHING'): raise RpcError(-32602, 'Érvénytelen státusz.')
    S.attendance[(u['id'], e['id'])] = {'status': p['status'], 'reminder': p.get('reminder')}
    return [event_json(e, u['id'])]


def m_vote(p, u, _):
    need(p, 'moduleId')
    if (u['id'], p['moduleId']) in S.votes: raise RpcError(-32000, 'Erre a modulra már szavazott.')
    S.votes[(u['id'], p['moduleId'])] = bool(p.get('liked'))
    return True


def questionnaire(qid):
    q = S.questionnaires.get(qid)
    if not q: raise RpcError(-32602, 'A kérdőív nem található.')
    return q


def m_questions(p, u, _):
    return questionnaire(p.get('questionnaireId'))['questions']


def m_submit(p, u, _):
    q = questionnaire(p.get('questionnaireId'))
    if q['endDate'] < datetime.now(timezone.utc).strftime('%Y-%m-%d %H:%M:%S'): raise RpcError(-32602, 'A kérdőív lezárult.')
    if (q['id'], u['id']) in S.answers: raise RpcError(-32602, 'Ezt a kérdőívet már kitöltötte.')
    sent = {a.get('questionId'): a for a in p.get('answers') or []}
    for qu in q['questions']:
        a = sent.get(qu['id'], {})
        ids = [v['answerId'] for v in a.get('answerValues') or [] if v.get('value')]
        val = (a.get('value') or '').strip()
        if qu['isMandatory'] and not ids and not val: raise RpcError(-32602, 'Kötelező kérdés: %s' % qu['question'])
        if any(i not in [x['id'] for x in qu.get('answers') or []] for i in ids) or (qu['answerType'] == 2 and len(ids) > 1):
            raise RpcError(-32602, 'Érvénytelen válasz: %s' % qu['question'])
        if qu['answerType'] == 4 and val:
            c = qu['config']
            if not re.fullmatch(r'-?\d+', val) or not c['minValue'] <= int(val) <= c['maxValue']:
                raise RpcError(-32602, 'Érvénytelen érték: %s' % qu['question'])
    S.answers[(q['id'], u['id'])] = {'answers': p.get('answers'), 'time': iso(datetime.now(timezone.utc))}
    return True


def m_problems(p, u, _):
    uid = u['id'] if u else None
    lat, lng = float(p.get('lat') or 0), float(p.get('lng') or 0)
    ps = [problem_json(x, uid) for x in S.problems.values()]
    dist = lambda x: math.hypot(x['lat'] - lat, (x['lng'] - lng) * math.cos(math.radians(lat)))
    return {'userAll': [x for x in ps if x['sendType']], 'solved': [x for x in ps if x['solved']],
            'notSolved': sorted((x for x in ps if not x['solved']), key=dist)}


def m_problem(p, u, _):
    x = S.problems.get(p.get('id'))
    if not x: raise RpcError(-32602, 'A bejelentés nem található.')
    return problem_json(x, u['id'] if u else None)


def m_connect(p, u, _):
    x = S.problems.get(p.get('problemId'))
    if not x: raise RpcError(-32602, 'A bejelentés nem található.')
    j = problem_json(x, u['id'])
    if j['solved']: raise RpcError(-32602, 'A bejelentés már megoldott.')
    if j['sendType'] == 1: raise RpcError(-32602, 'A saját bejelentéséhez nem csatlakozhat.')
    if j['sendType'] == 2: raise RpcError(-32602, 'Már csatlakozott ehhez a bejelentéshez.')
    x['connected'].add(u['id'])
    return True


M = SEED['municipality']
METHODS = {  # name: (function, auth) with auth 'T' required, 'o' optional, '' none
    'getSelfGovernmentData': (lambda p, u, _: dict(
        {k: v for k, v in M.items() if k != 'polygonHalfSize'}, imagesZip='@/files/images.zip', streetsDb='@/files/streets.db',
        selfGovernmentTvUrl='@/stream/tv.m3u8', userTypes=SEED['userTypes'],
        publicUtilityOrganizations=SEED['publicUtilityOrganizations'], citycardTypes=S.citycard_types), ''),
    'login': (m_login, ''), 'registration': (m_registration, ''), 'fbRegistration': (m_fb, ''),
    'isEulaAccepted': (lambda p, u, _: bool((S.find(p.get('email')) or {}).get('eula')), ''),
    'forgottenPassword': (m_forgotten, ''),
    'updateUserData': (m_update, 'T'), 'changePassword': (m_change_pw, 'T'), 'deleteUser': (m_delete, 'T'),
    'regPush': (m_reg_push, 'T'), 'stat': (m_stat, 'o'), 'setNotifications': (m_set_notifications, 'T'),
    'getNotifications': (lambda p, u, _: [{k: v for k, v in n.items() if k != 'userId'} for n in S.notifications
                                          if n['userId'] in (None, u['id'])], 'T'),
    'getWeather': (lambda p, u, _: SEED['weather'], ''), 'getInfoSite': (lambda p, u, _: S.info, ''),
    'getCityCards': (lambda p, u, _: S.cards, ''),
    'getAllNews': (m_news, ''), 'getNewsCategories': (lambda p, u, _: list(S.categories.values()), ''),
    'getNewsById': (lambda p, u, _: by_id(S.news, p, what='A hír'), ''),
    'getAllPublication': (lambda p, u, _: page(S.publications, p), ''),
    'getAllEvent': (m_events, 'o'),
    'getMyEvents': (lambda p, u, _: [event_json(e, u['id']) for e in sorted(S.events.values(), key=lambda e: e['date_from'])
                                     if S.attendance.get((u['id'], e['id']), {}).get('status') == 'ACCEPT'], 'T'),
    'getEventById': (lambda p, u, _: event_json(by_id(list(S.events.values()), p, what='Az esemény'), u and u['id']), 'o'),
    'setEventStatus': (m_set_event, 'T'), 'voteModule': (m_vote, 'T'),
    'getQuestionnaires': (lambda p, u, _: [questionnaire_json(q, u and u['id']) for q in S.questionnaires.values()
                                           if q['endDate'] >= datetime.now(timezone.utc).strftime('%Y-%m-%d %H:%M:%S')], 'o'),
    'getQuestionnaireById': (lambda p, u, _: questionnaire_json(questionnaire(p.get('id')), u and u['id']), 'o'),
    'getQuestions': (m_questions, 'o'), 'submitQuestionAnswers': (m_submit, 'T'),
    'getProblemCategories': (lambda p, u, _: list(S.pcats.values()), ''),
    'getProblems': (m_problems, 'o'), 'getProblemById': (m_problem, 'o'),
    'sendProblem': (lambda p, u, _: add_problem(u['id'], p, b64(p.get('image'))), 'T'),
    'sendProblem2': (lambda p, u, ctx: add_problem(u['id'], p, ctx['image']), 'T'),
    'connectProblem': (m_connect, 'T'),
}


def rpc(req, token, image):
    rid = req.get('id') if isinstance(req, dict) else None
    try:
        if not isinstance(req, dict) or req.get('method') not in METHODS: raise RpcError(-32601, 'Ismeretlen metódus.')
        fn, auth = METHODS[req['method']]
        u = None
        if auth and token:
            u = S.users.get(S.tokens.get(token))
            if not u: raise RpcError(-32004, 'A munkamenet lejárt, kérjük, jelentkezzen be újra.')
        if auth == 'T' and not u: raise RpcError(-32004, 'Bejelentkezés szükséges.')
        p = req.get('params') or {}
        with LOCK:
            res = fn(p, u, {'token': token, 'image': image})
        return {'jsonrpc': '2.0', 'id': rid, 'result': res}
    except RpcError as e:
        return {'jsonrpc': '2.0', 'id': rid, 'error': {'code': e.code, 'message': str(e)}}
    except (TypeError, ValueError, KeyError, AttributeError) as e:
        return {'jsonrpc': '2.0', 'id': rid, 'error': {'code': -32602, 'message': 'Hibás kérés: %s' % e}}


def multipart(body, ctype):
    boundary = re.search(r'boundary="?([^";]+)"?', ctype).group(1).encode()
    parts = {}
    for chunk in body.split(b'--' + boundary)[1:-1]:
        head, _, data = chunk[2:].partition(b'\r\n\r\n')
        name = re.search(rb'name="([^"]*)"', head)
        if name: parts[name.group(1).decode()] = data[:-2]
    return parts


def problem_service(kind, body, token):  # smallest form implied by AddProblemViewModel (see top comment)
    u = S.users.get(S.tokens.get(token or ''))
    cat = next((c for c in S.pcats.values() if c['name'] == body.get('category')), list(S.pcats.values())[-1])
    if kind == 'report':
        m = re.match(r'\((-?[\d.]+), (-?[\d.]+)\)', body.get('summary') or '')
        lat, lng = (float(m.group(1)), float(m.group(2))) if m else (M['problem_map_center_lat'], M['problem_map_center_lng'])
        if u and body.get('phoneNumber'): u['phoneNumber'] = body['phoneNumber']
    else:
        lat, lng = body.get('lat'), body.get('lng')
    with LOCK:
        add_problem(u['id'] if u else 0, {'categoryId': cat['id'], 'title': body.get('title') or cat['name'], 'lat': lat, 'lng': lng,
                                          'description': body.get('description') or body.get('summary'),
                                          'address': body.get('address')}, b64(body.get('image')))
    return {'data': {'success': True}}


def state():
    users = [{k: (sorted(v) if isinstance(v, set) else v) for k, v in u.items() if k not in ('pw', 'salt')} for u in S.users.values()]
    return {'users': users,
            'votes': [{'userId': a, 'moduleId': b, 'liked': v} for (a, b), v in S.votes.items()],
            'reports': [dict(problem_json(p, None), connectedUsers=sorted(p['connected'])) for p in S.problems.values()],
            'answers': [dict(v, questionnaireId=a, userId=b) for (a, b), v in S.answers.items()],
            'attendance': [dict(v, userId=a, eventId=b) for (a, b), v in S.attendance.items()],
            'pushTokens': list(S.push.values()), 'stats': S.stats, 'passwordResets': S.resets}


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, *a): pass

    def send(self, code, ctype, data):
        if ctype == 'json':
            ctype = 'application/json; charset=utf-8'
            data = json.dumps(data, ensure_ascii=False).replace('"@/', '"http://%s/' % self.headers.get('Host', 'localhost')).encode()
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        path = urlsplit(self.path).path
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        ctype, token = self.headers.get('Content-Type', ''), self.headers.get('AUTH-TOKEN')
        if path == '/_end_sessions':
            with LOCK: S.tokens.clear()
            return self.send(200, 'json', True)
        if path.endswith('/mobile-ws/v2.3'):
            image = None
            try:
                if ctype.startswith('multipart/'):
                    parts = multipart(body, ctype)
                    body, image = parts.get('data', b''), parts.get('image')
                req = json.loads(body)
            except (ValueError, AttributeError):
                return self.send(200, 'json', {'jsonrpc': '2.0', 'id': None, 'error': {'code': -32700, 'message': 'Hibás JSON.'}})
            return self.send(200, 'json', rpc(req, token, image))
        m = re.search(r'/problem-service/(report|reportNew)$', path)
        if m:
            try:
                return self.send(200, 'json', problem_service(m.group(1), json.loads(body), token))
            except (ValueError, TypeError, RpcError) as e:
                return self.send(400, 'json', {'data': {'success': False}, 'message': str(e)})
        self.send(404, 'text/plain', b'not found')

    def do_GET(self):
        u = urlsplit(self.path)
        path, q = u.path, {k: v[0] for k, v in parse_qs(u.query).items()}
        if path == '/_state':
            with LOCK: return self.send(200, 'json', state())
        if path in S.files: return self.send(200, *S.files[path])
        m = re.fullmatch(r'/files/img/([\w-]+)\.png', path)
        if m: return self.send(200, 'image/png', png(m.group(1)))
        m = re.fullmatch(r'/files/uploads/(\d+)\.jpg', path)
        if m and int(m.group(1)) in S.uploads: return self.send(200, 'image/jpeg', S.uploads[int(m.group(1))])
        if path.endswith('/get_geojson.py') and q.get('id') == M['openstreetmapId']:
            la, ln = M['problem_map_center_lat'], M['problem_map_center_lng']
            h, w = M['polygonHalfSize']
            ring = [[ln - w, la - h], [ln + w, la - h], [ln + w, la + h], [ln - w, la + h], [ln - w, la - h]]
            return self.send(200, 'json', {'type': 'GeometryCollection', 'geometries': [{'type': 'MultiPolygon', 'coordinates': [[ring]]}]})
        m = re.search(r'/(\w+)/([0-9a-fA-F]{6})$', path)
        if m and m.group(1) in SEED['statements']:
            title, *text = SEED['statements'][m.group(1)]
            page = '<!DOCTYPE html><html lang="hu"><head><meta charset="utf-8"><title>%s</title></head><body style="background:#%s">' \
                   '<h1>%s</h1>%s</body></html>' % (title, m.group(2), title, ''.join('<p>%s</p>' % t for t in text))
            return self.send(200, 'text/html; charset=utf-8', page.encode())
        m = re.search(r'/youtube/v3/(search|playlistItems)$', path)
        if m: return self.send(200, 'json', youtube(m.group(1), q))
        m = re.search(r'(?:/users/([^/]+))?/photos$', path)
        if m:
            photos = S.photos if m.group(1) in (None, SEED['photos']['user']) else []
            n, pg = int(q.get('per_page', 10)), int(q.get('page', 1))
            return self.send(200, 'json', photos[(pg - 1) * n:pg * n])
        self.send(404, 'text/plain', b'not found')


def youtube(kind, q):
    search = kind == 'search'
    ok = q.get('channelId') == M['youtubeChannelId'] if search else q.get('playlistId') == M['youtubePlaylistId']
    vids = S.videos if ok else []
    n, off = int(q.get('maxResults', 5)), int((q.get('pageToken') or 'P0')[1:] or 0)
    items = []
    for i, v in enumerate(vids[off:off + n], off):
        thumbs = {k: {'url': img('yt_%s' % v['videoId']), 'width': 64, 'height': 48} for k in ('default', 'medium', 'high')}
        sn = {'publishedAt': v['publishedAt'], 'channelId': M['youtubeChannelId'], 'title': v['title'],
              'description': v['title'] + ' – ' + SEED['videos']['channelTitle'], 'thumbnails': thumbs,
              'channelTitle': SEED['videos']['channelTitle']}
        if search:
            items.append({'kind': 'youtube#searchResult', 'etag': 'e' + v['videoId'], 'channelTitle': sn['channelTitle'],
                          'id': {'kind': 'youtube#video', 'videoId': v['videoId'], 'channelId': M['youtubeChannelId']},
                          'snippet': dict(sn, liveBroadcastContent='none')})
        else:
            items.append({'kind': 'youtube#playlistItem', 'etag': 'e' + v['videoId'], 'id': 'pli' + v['videoId'],
                          'snippet': dict(sn, playlistId=q['playlistId'], position=i,
                                          resourceId={'kind': 'youtube#video', 'videoId': v['videoId']}),
                          'contentDetails': {'videoId': v['videoId'], 'note': '', 'videoPublishedAt': v['publishedAt']},
                          'status': {'privacyStatus': 'public'}})
    return {'kind': 'youtube#%sListResponse' % ('search' if search else 'playlistItem'), 'etag': 'list', 'regionCode': 'HU',
            'nextPageToken': 'P%d' % (off + n) if off + n < len(vids) else None,
            'prevPageToken': 'P%d' % max(off - n, 0) if off else None,
            'pageInfo': {'totalResult': len(vids), 'totalResults': len(vids), 'resultsPerPage': n}, 'items': items}


if __name__ == '__main__':
    ap = argparse.ArgumentParser()
    ap.add_argument('--port', type=int, default=8765)
    S = State()
    srv = ThreadingHTTPServer(('127.0.0.1', ap.parse_args().port), Handler)
    print('READY %d' % srv.server_address[1], flush=True)
    srv.serve_forever()
