#!/usr/bin/env python3
"""Rewrites the components of src/main/AndroidManifest.xml from the compiled classes: every concrete top-level
class of src/main/java (not com.car.cartechpro) whose superclass chain reaches android.app.Activity, Service,
BroadcastReceiver or ContentProvider. Needs a compiled target/classes. Usage: manifest.py REPO"""
import os, re, sys, struct
REPO = sys.argv[1]; CL = os.path.join(REPO, 'target/classes'); SRC = os.path.join(REPO, 'src/main/java')
def read(path):
    d = open(path, 'rb').read(); i = 10; n = struct.unpack('>H', d[8:10])[0]; cp = [None] * n; k = 1
    while k < n:
        t = d[i]
        if t == 1:
            l = struct.unpack('>H', d[i+1:i+3])[0]; cp[k] = d[i+3:i+3+l].decode('utf-8', 'replace'); i += 3 + l
        elif t in (7, 8, 16, 19, 20): cp[k] = ('ref', struct.unpack('>H', d[i+1:i+3])[0]); i += 3
        elif t == 15: i += 4
        elif t in (3, 4, 9, 10, 11, 12, 17, 18): i += 5
        elif t in (5, 6): i += 9; k += 1
        else: raise ValueError(t)
        k += 1
    acc, this, sup = struct.unpack('>HHH', d[i:i+6])
    name = lambda x: cp[cp[x][1]] if x else None
    return acc, name(this), name(sup)
supers = {}; flags = {}
for d, _, fs in os.walk(CL):
    for f in fs:
        if f.endswith('.class'):
            try: acc, n, s = read(os.path.join(d, f))
            except Exception: continue
            supers[n] = s; flags[n] = acc
KINDS = {'android/app/Activity': 'activity', 'android/app/Service': 'service',
         'android/content/BroadcastReceiver': 'receiver', 'android/content/ContentProvider': 'provider'}
def kind(n):
    seen = 0
    while n and seen < 40:
        if n in KINDS: return KINDS[n]
        n = supers.get(n); seen += 1
    return None
comps = []
for n in sorted(supers):
    if '$' in n or n.startswith('com/car/cartechpro/'): continue
    if flags[n] & 0x0600: continue          # interface or abstract
    if not any(os.path.exists(os.path.join(SRC, n + e)) for e in ('.java', '.kt')):
        # Kotlin files may hold several classes: accept classes whose package dir is in src/main/java
        dd = os.path.join(SRC, os.path.dirname(n)); simple = os.path.basename(n)
        if not os.path.isdir(dd) or not any(f.endswith('.kt') and re.search(r'\bclass\s+%s\b' % simple, open(os.path.join(dd, f)).read())
                                            for f in os.listdir(dd)): continue
    k = kind(n)
    if k: comps.append((n.replace('/', '.'), k))
app = [c for c, k in comps if c == 'com.car.lanrovia.HomeApplication'] or \
      (['com.car.lanrovia.HomeApplication'] if 'com/car/lanrovia/HomeApplication' in supers else [])
SPECIAL = {
 'com.car.lanrovia.module.splash.SplashActivity': '        <activity android:name="%s" android:exported="true">\n            <intent-filter>\n                <action android:name="android.intent.action.MAIN" />\n                <category android:name="android.intent.category.LAUNCHER" />\n            </intent-filter>\n        </activity>',
 'com.car.lanrovia.module.main.MainActivity': '        <activity android:name="%s" android:exported="false" android:launchMode="singleTask" />',
 # the screens that ask WeChat for a code get it back in onNewIntent (WXEntryActivityProxy starts them again)
 'com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity': '        <activity android:name="%s" android:exported="false" android:launchMode="singleTask" />',
 'com.car.lanrovia.module.user_center.login.LoginWithPasswordActivity': '        <activity android:name="%s" android:exported="false" android:launchMode="singleTask" />',
 'com.car.lanrovia.module.user_center.info.UserInfoActivity': '        <activity android:name="%s" android:exported="false" android:launchMode="singleTask" />',
 'com.car.lanrovia.push.jgPush.JGReceiver': '        <receiver android:name="%s" android:exported="false">\n            <intent-filter><action android:name="cn.jpush.android.intent.RECEIVE_MESSAGE" /></intent-filter>\n        </receiver>',
 'com.car.lanrovia.push.xiaoMiPush.receiver.XiaoMiMessageReceiver': '        <receiver android:name="%s" android:exported="false">\n            <intent-filter><action android:name="com.xiaomi.mipush.COMMAND_RESULT" /></intent-filter>\n        </receiver>',
}
# components of the stand-ins in stubs/ that the app starts
STUBS = [('com.yalantis.ucrop.UCropActivity', 'activity')]
comps += [(c, k) for c, k in STUBS if c.replace('.', '/') in supers]
body = [(SPECIAL.get(c) or '        <%s android:name="%%s" android:exported="false" />' % k) % c for c, k in comps]
# the library's FileProvider behind the camera screens' getUriForFile(packageName + ".provider")
body.append('        <provider android:name="androidx.core.content.FileProvider" android:authorities="com.car.lanrovia.provider"\n'
            '            android:exported="false" android:grantUriPermissions="true">\n'
            '            <meta-data android:name="android.support.FILE_PROVIDER_PATHS" android:resource="@xml/file_paths" />\n'
            '        </provider>')
man = os.path.join(REPO, 'src/main/AndroidManifest.xml'); s = open(man).read()
s = re.sub(r'<application\b[^>]*>', '<application\n        %sandroid:label="@string/app_name"\n        android:theme="@style/AppTheme">'
           % ('android:name="%s"\n        ' % app[0] if app else ''), s, count=1)
s = re.sub(r'(<application\b[^>]*>).*?(\s*</application>)', lambda m: m.group(1) + '\n' + '\n'.join(body) + m.group(2), s, count=1, flags=re.S)
open(man, 'w').write(s)
print('%d components declared%s' % (len(comps), ', application ' + app[0] if app else ''))
