"""Generates src/main/res (and src/main/assets/fonts) of the res worktree from the code-reading data in
/work/shared/data and from the sources themselves.  Run: python3 gen.py [/work/wt/res]"""
import os, re, sys, csv, json, shutil, zlib, struct, collections, colorsys, hashlib, glob

REPO = sys.argv[1] if len(sys.argv) > 1 else '/work/wt/res'
DATA = '/work/shared/data'
HERE = os.path.dirname(os.path.abspath(__file__))
SRC = os.path.join(REPO, 'src/main/java')
RES = os.path.join(REPO, 'src/main/res')
ALT_TYPE = {0x07: 'mipmap', 0x0b: 'xml', 0x0d: 'bool'}   # cartechpro second numbering (resources.md option b)
TB = lambda v: (v >> 16) & 0xff
log = open(os.path.join(HERE, 'gen.log'), 'w')
def note(*a): print(*a, file=log)

rows = list(csv.DictReader(open(os.path.join(DATA, 'resource-ids.tsv')), delimiter='\t'))
lay_rows = list(csv.DictReader(open(os.path.join(DATA, 'layouts.tsv')), delimiter='\t'))

# ---------------------------------------------------------------- sources
def strip_comments(t):
    return re.sub(r'//[^\n]*|/\*.*?\*/', lambda m: re.sub(r'[^\n]', ' ', m.group(0)), t, flags=re.S)

sources = {}
for dp, dn, fn in os.walk(SRC):
    for f in fn:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(dp, f)
            sources[os.path.relpath(p, SRC)] = open(p, encoding='utf-8', errors='replace').read()

# ---------------------------------------------------------------- class index (simple -> fqn) and supertypes
ANDROID = set(l.strip() for l in open(os.path.join(HERE, 'android_classes.txt')))
android_simple = {c.rsplit('.', 1)[1]: c for c in ANDROID}
proj = collections.defaultdict(set)      # simple -> {fqn}
superof = {}                             # fqn -> super simple name (as written) + file
file_pkg, file_imports = {}, {}
for rel, txt in sources.items():
    t = strip_comments(txt)
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    file_pkg[rel] = pkg
    imps = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?', t, re.M):
        imps[m.group(2) or m.group(1).rsplit('.', 1)[-1]] = m.group(1)
    file_imports[rel] = imps
    for m in re.finditer(r'^(?:[ \t]*)(?:public |private |internal |open |abstract |final |data |sealed |inner |static )*class\s+(\w+)[^{\n]*', t, re.M):
        fqn = (pkg + '.' if pkg else '') + m.group(1)
        proj[m.group(1)].add(fqn)
        decl = m.group(0)
        s = re.search(r'\bextends\s+([\w.]+)', decl) or re.search(r'\)\s*:\s*([\w.]+)\s*\(', decl) or re.search(r'^[^(]*?:\s*([\w.]+)\s*\(', decl)
        if s:
            superof[fqn] = (s.group(1), rel)
glob_imports = collections.defaultdict(collections.Counter)
for rel, imps in file_imports.items():
    for s, f in imps.items():
        glob_imports[s][f] += 1


def resolve(simple, rel=None):
    """A class name as written in file rel -> fully qualified name (android.widget/view ones stay simple)."""
    simple = simple.split('<')[0].strip().rstrip('?')
    if '.' in simple and simple[0].islower():
        return simple
    head = simple.split('.')[0]
    rest = simple[len(head):]
    if rel:
        imps = file_imports.get(rel, {})
        if head in imps:
            return imps[head] + rest
        pkg = file_pkg.get(rel, '')
        if pkg + '.' + head in proj.get(head, ()):
            return pkg + '.' + head + rest
    if head in android_simple and not rest:
        return android_simple[head]
    if len(proj.get(head, ())) == 1:
        return next(iter(proj[head])) + rest
    if head in glob_imports:
        return glob_imports[head].most_common(1)[0][0] + rest
    return None


AND_SUPER = {'EditText': 'TextView', 'Button': 'TextView', 'CompoundButton': 'Button', 'CheckBox': 'CompoundButton',
             'RadioButton': 'CompoundButton', 'Switch': 'CompoundButton', 'ImageButton': 'ImageView',
             'TextView': 'View', 'ImageView': 'View', 'ViewGroup': 'View', 'LinearLayout': 'ViewGroup',
             'RelativeLayout': 'ViewGroup', 'FrameLayout': 'ViewGroup', 'ScrollView': 'FrameLayout',
             'HorizontalScrollView': 'FrameLayout', 'RadioGroup': 'LinearLayout', 'ProgressBar': 'View',
             'SeekBar': 'ProgressBar', 'ViewStub': 'View', 'WebView': 'ViewGroup', 'ListView': 'ViewGroup',
             'GridView': 'ViewGroup', 'AppCompatTextView': 'TextView', 'AppCompatImageView': 'ImageView',
             'AppCompatEditText': 'EditText', 'AppCompatButton': 'Button', 'AppCompatCheckBox': 'CheckBox',
             'ConstraintLayout': 'ViewGroup', 'RecyclerView': 'ViewGroup', 'NestedScrollView': 'FrameLayout',
             'CardView': 'FrameLayout', 'LinearLayoutCompat': 'ViewGroup', 'SwitchCompat': 'CompoundButton',
             'ViewPager': 'ViewGroup', 'Toolbar': 'ViewGroup', 'View': None}


def supers(fqn):
    """fqn and the (fully qualified where known) names of its supertypes."""
    out, cur, seen = [], fqn, set()
    while cur and cur not in seen:
        seen.add(cur)
        simple = cur.rsplit('.', 1)[-1]
        out.append(cur)
        if cur in superof:
            s, rel = superof[cur]
            cur = resolve(s, rel) or s
        else:
            nxt = AND_SUPER.get(simple)
            cur = android_simple.get(nxt, nxt) if nxt else None
    return out


def simples(fqn):
    return [x.rsplit('.', 1)[-1] for x in supers(fqn)]


def is_sub(a, b):
    b = b if '.' in b else android_simple.get(b, b)
    if b == 'android.view.View':
        return True
    sup = supers(a)
    return b in sup or ('.' not in b and b in simples(a)) or any('.' not in x and x == b.rsplit('.', 1)[-1] for x in sup)


def twin(fq):
    """A class of the other version that no file defines -> its twin of the same name here (gaps.md section 8)."""
    if not fq or not fq.startswith('com.car.cartechpro.'):
        return fq
    simple = fq.rsplit('.', 1)[1]
    if fq in proj.get(simple, ()):
        return fq
    tw = sorted(proj.get(simple, ()), key=lambda x: (not x.startswith('com.car.lanrovia.'), x))
    if tw:
        note('twin', fq, '->', tw[0])
        return tw[0]
    return fq


# ---------------------------------------------------------------- R files (variant B) and code entries
FIELD = re.compile(r'static\s+final\s+int\s+(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;')
rfile_names = collections.defaultdict(dict)   # type -> name -> value
for rel, txt in sources.items():
    f = os.path.basename(rel)
    if not (f == 'R.java' or f.startswith('R$')):
        continue
    t = strip_comments(txt)
    if f.startswith('R$'):
        parts = [(f[2:-5], t)]
    else:
        parts = [(m.group(1), t[m.end():]) for m in re.finditer(r'class\s+(\w+)\s*\{', t) if m.group(1) != 'R']
    for typ, body in parts:
        for m in FIELD.finditer(body):
            v = int(m.group(2), 0)
            if typ == 'id' and TB(v) == 0x0a:
                v = (v & 0xff00ffff) | 0x00090000
            old = rfile_names[typ].get(m.group(1))
            if old is not None and old != v:
                note('R-file conflict', typ, m.group(1), hex(old), hex(v))
            rfile_names[typ][m.group(1)] = v

entries = collections.defaultdict(dict)   # type -> name -> pinned value or None
pins = {}
for r in rows:
    if int(r['n_ref_files']) == 0:
        continue
    t, n, v = r['type'], r['name'], (int(r['value'], 16) if r['value'] else None)
    if t == 'styleable':
        continue
    if v is not None and TB(v) in ALT_TYPE:
        t = ALT_TYPE[TB(v)]
    if not n:
        n = '%s_%08x' % (t, v)
    if t == 'id' and v is not None and TB(v) == 0x0a:
        v = (v & 0xff00ffff) | 0x00090000
    entries[t][n] = v
    if v is not None:
        pins[(t, n)] = v
for t, d in rfile_names.items():
    for n, v in d.items():
        if (t, n) in pins and pins[(t, n)] != v:
            note('pin conflict', t, n, hex(pins[(t, n)]), hex(v))
            continue
        pins[(t, n)] = v
        entries[t].setdefault(n, v)
byval = collections.defaultdict(list)
for (t, n), v in pins.items():
    byval[v].append((t, n))
for v, l in byval.items():
    if len(l) > 1:
        note('two names for one value', hex(v), l)
        for t, n in sorted(l)[1:]:
            del pins[(t, n)]

# names that the library res already defines (not declared again in the app's values)
lib_defined = collections.defaultdict(set)
for f in glob.glob(os.path.join(REPO, 'target/aar/main/*/res/values/*.xml')):
    x = open(f, encoding='utf-8', errors='replace').read()
    for m in re.finditer(r'<(string|color|dimen|bool|integer|drawable|style)\s+name="([^"]+)"', x):
        lib_defined[m.group(1)].add(m.group(2).replace('.', '_'))
    for m in re.finditer(r'<item\s+(?:name="([^"]+)"\s+type="(\w+)"|type="(\w+)"\s+name="([^"]+)")', x):
        lib_defined[m.group(2) or m.group(3)].add(m.group(1) or m.group(4))
for f in glob.glob(os.path.join(REPO, 'target/aar/main/*/res/layout*/*.xml')):
    for m in re.finditer(r'@\+id/(\w+)', open(f, encoding='utf-8', errors='replace').read()):
        lib_defined['id_layout'].add(m.group(1))
for d in glob.glob(os.path.join(REPO, 'target/aar/main/*/res/*')):
    typ = os.path.basename(d).split('-')[0]
    for f in os.listdir(d):
        lib_defined[typ + '_file'].add(f.split('.')[0])

shutil.rmtree(RES, ignore_errors=True)
for d in ('values', 'layout', 'drawable', 'mipmap-mdpi', 'xml'):
    os.makedirs(os.path.join(RES, d))

def write(path, text):
    with open(os.path.join(RES, path), 'w', encoding='utf-8') as f:
        f.write(text)

def values(lines):
    return '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(l + '\n' for l in lines) + '</resources>\n'

# ---------------------------------------------------------------- layouts
name_of_lit = {}
for t, d in entries.items():
    for n, v in d.items():
        if v is not None:
            name_of_lit[v] = n
_stripped = {}


def decl_type(rel, cid):
    """The declared type of the variable the code assigns findViewById(R.id.cid) to (also in 'T a, b;' lists)."""
    t = _stripped.get(rel) or _stripped.setdefault(rel, strip_comments(sources[rel]))
    types = set()
    for m in re.finditer(r'\b(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?[\w.()!?]*?find(?:ViewById|View)\s*(?:<\s*([\w.]+)\s*>)?\s*\(\s*(?:[\w.]*R\.id\.%s)\s*\)' % re.escape(cid), t):
        if m.group(2) or m.group(3):
            types.add(m.group(2) or m.group(3)); continue
        var = m.group(1)
        d = re.search(r'\b([A-Z][\w.]*)(?:<[^>;]*>)?\s+(?:\w+\s*,\s*)*%s\s*[,;=)]' % var, t) or \
            re.search(r'\b(?:va[lr])\s+%s\s*:\s*([A-Z][\w.]*)' % var, t)
        if d and d.group(1) not in ('View', 'return', 'R'):
            types.add(d.group(1))
    return types.pop() if len(types) == 1 else None


cands = collections.defaultdict(lambda: collections.defaultdict(list))   # layout -> id -> [(fqn, how, file)]
roots, merges, loose_ids = {}, set(), set()
binding_layouts = set()
for r in lay_rows:
    lk = r['layout']
    if lk.startswith('literal:'):
        lk = name_of_lit.get(int(lk.split(':')[1], 16), 'layout_' + lk.split(':')[1])
    cid = r['child_id']
    if cid.startswith('literal:'):
        cid = name_of_lit.get(int(cid.split(':')[1], 16), 'id_' + cid.split(':')[1])
    if lk == '?' or r['how'] == 'code:setTag':   # a tag key needs no view
        if cid:
            loose_ids.add(cid)
        continue
    binding = r['how'].startswith('binding')
    if binding:
        binding_layouts.add(lk)
        if r['root_class']:
            roots[lk] = r['root_class']
            if r['root_class'] == 'android.view.View':
                merges.add(lk)
    elif r['root_class'] and lk not in binding_layouts and lk not in roots:
        roots[lk] = r['root_class']
    if not cid:
        continue
    vc = r['view_class']
    if vc.startswith('include:'):
        cands[lk][cid].append((vc, 'binding', r['source_file']))
        continue
    if not binding and vc in ('', 'View') and r['source_file'] in sources:
        dv = decl_type(r['source_file'], cid)
        if dv:
            note('class from declaration', lk, cid, dv, r['source_file'])
            vc = dv
    fq = resolve(vc, r['source_file']) if vc else None
    if binding and fq and '.' in vc:
        # the binding's current import (another part may have pointed it at a twin)
        fq = resolve(vc.rsplit('.', 1)[1], r['source_file']) or fq
    fq = twin(fq)
    if fq and re.search(r'(Adapter|Listener|Callback|Holder|Dialog|Fragment|Activity|Binding|Bean|Model)$', fq):
        note('not a view class', vc, r['source_file'], lk, cid)
        fq = vc = 'android.view.View'
    if fq == 'android.view.ViewGroup':
        fq = 'android.widget.FrameLayout'
    if vc and not fq:
        note('unresolved view class', vc, r['source_file'], lk, cid)
    cands[lk][cid].append((fq or 'View', 'binding' if binding else 'code', r['source_file']))


# roots that code casts the inflated view to (layouts with no binding)
for rel, t in sources.items():
    for m in list(re.finditer(r'\(\s*([A-Z]\w*)\s*\)\s*[\w.()]*?inflate\(\s*(R\.layout\.\w+|\d{10})', t)) + \
             list(re.finditer(r'inflate\(\s*(R\.layout\.\w+|\d{10})[^;\n]*?\)\s*as\??\s+([A-Z]\w*)', t)):
        a, b = m.group(1), m.group(2)
        cast, l = (a, b) if m.group(0).startswith('(') else (b, a)
        if cast in ('LayoutInflater', 'View', 'ViewGroup'):
            continue
        lk = l.split('.')[-1] if l.startswith('R') else name_of_lit.get(int(l))
        if lk and lk not in binding_layouts:
            fq = resolve(cast, rel)
            if fq and roots.get(lk, 'android.widget.LinearLayout') != fq:
                note('root from cast', lk, roots.get(lk), '->', fq, rel)
                roots[lk] = fq


def pick(lk, cid, cl):
    b = [c for c in cl if c[1] == 'binding']
    if b:
        choice = b[0][0]
        for c in cl:
            if c[0] != choice and not c[0].startswith('include:') and not is_sub(choice, c[0]):
                if is_sub(c[0], choice):
                    choice = c[0]
                else:
                    note('class conflict', lk, cid, choice, c)
        return choice
    classes = [c[0] for c in cl]
    for c in sorted(set(classes), key=lambda x: (-classes.count(x), x)):
        if all(is_sub(c, o) for o in classes):
            return c
    choice = collections.Counter(c for c in classes if c != 'View').most_common(1)
    choice = choice[0][0] if choice else 'View'
    note('class conflict (code)', lk, cid, sorted(set(classes)), '->', choice)
    return choice


def tag(fqn):
    """The element name for a class: simple for android.widget/view/webkit, fully qualified otherwise."""
    if fqn == 'android.view.ViewGroup':
        return 'FrameLayout'
    if fqn in ANDROID and fqn.rsplit('.', 1)[0] in ('android.widget', 'android.view', 'android.webkit'):
        return fqn.rsplit('.', 1)[1]
    return fqn


def words(name):
    s = re.sub(r'(?<=[a-z0-9])(?=[A-Z])', ' ', name).replace('_', ' ').strip()
    s = re.sub(r'\s+', ' ', s)
    return (s[:1].upper() + s[1:]) if s else name

# views whose LayoutParams the code casts to X.LayoutParams need an X parent: (layout, id) -> X
field2id = collections.defaultdict(set)
for r in lay_rows:
    if r['how'] == 'binding' and r['note'].startswith('field='):
        field2id[r['note'][6:]].add(r['child_id'])
need_parent = {}
for rel, t in sources.items():
    if '/databinding/' in rel or re.fullmatch(r'R(\$\w+)?\.java', os.path.basename(rel)):
        continue
    t = strip_comments(t)
    ms = [(m.group(1), m.group(2)) for m in re.finditer(r'\(\s*(\w+)\.LayoutParams\s*\)\s*\(?\s*([\w.!?]+?)\s*\.\s*(?:getLayoutParams\(\)|layoutParams)', t)]
    ms += [(m.group(2), m.group(1)) for m in re.finditer(r'([\w.!?]+?)\s*\.\s*layoutParams\s+as\??\s+(\w+)\.LayoutParams', t)]
    for T, x in ms:
        if T in ('RecyclerView', 'ViewGroup'):
            continue
        last = x.replace('!!', '').replace('?', '').split('.')[-1]
        ids, via_binding = set(), False
        for mm in re.finditer(r'\b' + re.escape(last) + r'\b[^=;\n]*=\s*(?:\([\w.<>]+\)\s*)?[\w.()]*?find(?:ViewById|View)(?:<[\w.]+>)?\(\s*(?:R\.id\.(\w+)|(\d{10}))', t):
            ids.add(mm.group(1) or name_of_lit.get(int(mm.group(2))))
        if not ids and '.' in x:
            ids, via_binding = set(field2id.get(last, ())), True
        fq = resolve(T, rel)
        for i in ids:
            for lk, d in cands.items():
                if i in d and any(c[2] == rel or (via_binding and c[1] == 'binding' and
                                                   re.search(r'\b%s\b' % os.path.basename(c[2])[:-5], t)) for c in d[i]):
                    need_parent[(lk, i)] = fq
note('parents from LayoutParams casts', need_parent)

SINGLE = ('ScrollView', 'SwipeRefreshLayout')
BUTTONS = ('Button', 'QMUIRoundButton', 'AppCompatButton', 'MaterialButton', 'ProgressButton')
layout_names = set(entries.get('layout', {})) | set(cands) | set(roots) | set(entries.get('xml', {}))
ids_in_layouts = set()
for lk in sorted(layout_names):
    folder = 'xml' if lk in entries.get('xml', {}) else 'layout'
    root = roots.get(lk, 'android.widget.LinearLayout')
    kids = []
    rs = simples(root)
    leaf = lk not in merges and 'ViewGroup' not in rs and root not in ('androidx.constraintlayout.widget.ConstraintLayout',)
    for cid, cl in sorted(cands.get(lk, {}).items()):
        if leaf:
            note('dropped from a layout whose root has no children', lk, root, cid, cl)
            continue
        ids_in_layouts.add(cid)
        c = pick(lk, cid, cl)
        if c.startswith('include:'):
            kids.append('<include android:id="@+id/%s" layout="@layout/%s"/>' % (cid, c.split(':', 1)[1]))
            continue
        sup = simples(c)
        extra = ' android:text="%s"' % words(cid) if any(s in BUTTONS for s in sup) and not any(
            re.search('CompoundButton|Switch|CheckBox|Radio', x) for x in sup) else ''
        v = '<%s android:id="@+id/%s" android:layout_width="wrap_content" android:layout_height="wrap_content"%s/>' % (tag(c), cid, extra)
        par = need_parent.get((lk, cid))
        if par and not (lk not in merges and is_sub(root, par)):
            v = '<%s android:layout_width="wrap_content" android:layout_height="wrap_content">%s</%s>' % (tag(par), v, tag(par))
        kids.append(v)
    ns = ' xmlns:android="http://schemas.android.com/apk/res/android"'
    if lk in merges:
        head, tail, ind = '<merge%s>' % ns, '</merge>', '    '
    else:
        rt = tag(root)
        ori = ' android:orientation="vertical"' if 'LinearLayout' in rs and kids else ''
        head = '<%s%s\n    android:layout_width="match_parent" android:layout_height="match_parent"%s%s>' % (rt, ns, ori, '' if kids else '/')
        tail, ind = ('</%s>' % rt) if kids else '', '    '
        if any(s.endswith(SINGLE) for s in rs) and len(kids) > 1:
            kids = ['<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">'] + \
                   ['    ' + k for k in kids] + ['</LinearLayout>']
        if any(s in ('RecyclerView', 'AdapterView', 'ListView', 'GridView') for s in rs) and kids:
            note('children under an adapter view root', lk, root)
    txt = '<?xml version="1.0" encoding="utf-8"?>\n' + head + '\n' + ''.join(ind + k + '\n' for k in kids) + (tail + '\n' if tail else '')
    write(os.path.join(folder, lk + '.xml'), txt)

for f in glob.glob(os.path.join(HERE, 'overrides', '*.xml')):
    shutil.copyfile(f, os.path.join(RES, 'layout', os.path.basename(f)))

# ---------------------------------------------------------------- strings (with as many %s as the calls pass)
code = {rel: strip_comments(t) for rel, t in sources.items() if not re.fullmatch(r'R(\$\w+)?\.java', os.path.basename(rel))}
nargs = collections.defaultdict(int)
SREF = r'(?:[\w.]*R\.string\.(\w+)|(21317\d{5}|0x7f10[0-9a-fA-F]{4}))'


def call_args(t, i):
    """args of the call whose '(' is at t[i]."""
    d, cur, out, j = 0, '', [], i
    while j < len(t):
        ch = t[j]
        if ch in '([{':
            d += 1
            if d == 1:
                j += 1; continue
        elif ch in ')]}':
            d -= 1
            if d == 0:
                break
        if ch == ',' and d == 1:
            out.append(cur.strip()); cur = ''
        else:
            cur += ch
        j += 1
    if cur.strip():
        out.append(cur.strip())
    return out


def sname(m):
    if m.group(1):
        return m.group(1)
    v = int(m.group(2), 0)
    return name_of_lit.get(v, 'string_%08x' % v)

for rel, t in code.items():
    for m in re.finditer(r'\b\w*(?:[Ss]tring|[Ff]ormat)\w*\s*\(\s*' + SREF + r'\s*,', t):
        a = call_args(t, t.index('(', m.start()))
        nargs[sname(m)] = max(nargs[sname(m)], len(a) - 1)
    for m in re.finditer(r'String\s*\.\s*format\s*\(', t):
        a = call_args(t, m.end() - 1)
        if not a:
            continue
        if re.fullmatch(r'Locale\.\w+|\w*[Ll]ocale\w*', a[0]) and len(a) > 1:
            a = a[1:]
        s = re.search(SREF, a[0])
        if s:
            nargs[sname(s)] = max(nargs[sname(s)], len(a) - 1)
    for m in re.finditer(SREF + r'\s*\.\s*resourceString\s*\(', t):
        a = call_args(t, m.end() - 1)
        nargs[sname(m)] = max(nargs[sname(m)], len(a))
note('format strings', dict(nargs))
TEXT = json.load(open(os.path.join(HERE, 'texts.json'), encoding='utf-8')) if os.path.exists(os.path.join(HERE, 'texts.json')) else {}


def xml_text(s):
    s = s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace("'", "\\'").replace('"', '\\"')
    return s


str_lines = []
all_strings = set(entries.get('string', {})) | {'app_name'}
for n in sorted(all_strings):
    if n in lib_defined['string'] and n not in nargs and n not in TEXT:
        continue
    txt = TEXT.get(n) or words(n)
    k = nargs.get(n, 0)
    if k and '%' not in txt:
        txt += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(k))
    str_lines.append('  <string name="%s">%s</string>' % (n, xml_text(txt)))
for n in sorted(entries.get('bool', {})):
    str_lines.append('  <item type="bool" name="%s" format="string">%s</item>' % (n, words(n)))
write('values/strings.xml', values(str_lines))

# ---------------------------------------------------------------- colours
NAMED = {'white': 'FFFFFF', 'black': '000000', 'red': 'E53935', 'green': '43A047', 'blue': '1E88E5', 'yellow': 'FDD835',
         'orange': 'FB8C00', 'gray': '9E9E9E', 'grey': '9E9E9E', 'purple': '8E24AA', 'pink': 'EC407A', 'transparent': '00000000'}


def hue_of(name, s=0.55, v=0.55):
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 65536.0
    r, g, b = colorsys.hsv_to_rgb(h, s, v)
    return '%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def colour(name):
    if re.fullmatch(r'color_7f[0-9a-f]{6}', name):
        return hue_of(name)
    m = re.search(r'(?:^|_|[a-z])([0-9a-fA-F]{8}|[0-9a-fA-F]{6})(?:_|$|percent)', name)
    if m:
        hx = m.group(1).upper()
        if name.endswith('80percent') and len(hx) == 6:
            hx = 'CC' + hx
        return hx
    low = name.lower()
    if 'transparent' in low:
        return '00000000'
    for w, hx in NAMED.items():
        if re.search(r'(^|_)%s(_|$|\d)' % w, low):
            return hx
    if re.search(r'text|txt|font|title|hint', low):   # readable on the matching background
        return hue_of(name, 0.2, 0.9) if re.search(r'night|dark', low) else hue_of(name, 0.5, 0.45)
    if re.search(r'night|dark', low):
        return hue_of(name, 0.3, 0.2)
    if re.search(r'bg|background|bac|divide|line|shallow|light', low):
        return hue_of(name, 0.08, 0.96)
    return hue_of(name)   # text and the rest: dark enough to read on light backgrounds

col_lines = ['  <color name="%s">#%s</color>' % (n, colour(n)) for n in sorted(entries.get('color', {}))]
write('values/colors.xml', values(col_lines))

# ---------------------------------------------------------------- styles
DIALOG_THEMES = {'AlertDialogTheme': 'Theme.AppCompat.Light.Dialog.Alert', 'style_7f110260': 'Theme.AppCompat.Light.Dialog.Alert',
                 'Translucent_NoTitle': 'Theme.AppCompat.Light.Dialog', 'UpdateAppDialog': 'Theme.AppCompat.Light.Dialog',
                 'dialog': 'Theme.AppCompat.Light.Dialog', 'FullWidthNoTitle': 'Theme.AppCompat.Light.Dialog',
                 'style_7f11000c': 'Theme.AppCompat.Light.Dialog', 'style_7f110109': 'Theme.AppCompat.Light.Dialog',
                 'style_7f1100fa': 'Theme.AppCompat.Light.Dialog'}
sty = ['  <style name="AppTheme" parent="Theme.AppCompat.Light.NoActionBar"/>']
for n in sorted(entries.get('style', {})):
    p = DIALOG_THEMES.get(n)
    if n in ('Translucent_NoTitle', 'FullWidthNoTitle', 'dialog', 'style_7f1100fa'):
        sty.append('  <style name="%s" parent="%s">\n    <item name="windowNoTitle">true</item>\n'
                   '    <item name="android:windowBackground">@android:color/transparent</item>\n  </style>' % (n, p))
    elif p:
        sty.append('  <style name="%s" parent="%s"/>' % (n, p))
    else:
        sty.append('  <style name="%s"/>' % n)   # window animation styles: no animation needed
write('values/styles.xml', values(sty))

# ---------------------------------------------------------------- attrs (index order where code reads by number)
INDEX_ONLY = {'DrawableEditText': [('det_dark_drawable', 'reference|color'), ('det_dark_text_color', 'color'),
                                   ('det_dark_compound_drawable', 'reference|color'), ('det_dark_hint_color', 'color')],
              'OnClickRelativeLayout': [('pressed_background', 'reference|color')],
              'OptionImageView': [('option_normal_drawable_dark', 'reference|color'), ('option_normal_drawable', 'reference|color'),
                                  ('option_selected_drawable', 'reference|color')],
              'ProgressButton': [('pb_mix_text_color', 'color'), ('pb_text_color', 'color'), ('pb_text_gravity', 'integer'),
                                 ('pb_text_padding', 'dimension'), ('pb_text_size', 'dimension')],
              'Z': [('dash_length', 'dimension'), ('line_color', 'color'), ('line_dark_color', 'color'), ('stroke_width', 'dimension')]}
decl = collections.OrderedDict()
for r in csv.DictReader(open(os.path.join(DATA, 'styleables.tsv')), delimiter='\t'):
    s = decl.setdefault(r['styleable'], [])
    if r['attr']:
        s.append((r['attr'], r['format_from_getter'].replace('integer|enum', 'integer')))
attr = []
for a, items in decl.items():
    attr.append('  <declare-styleable name="%s">' % a)
    for nm, f in (items or INDEX_ONLY[a]):
        attr.append('    <attr name="%s" format="%s"/>' % (nm, f))
    attr.append('  </declare-styleable>')
write('values/attrs.xml', values(attr))

# ---------------------------------------------------------------- ids
pinned_ids = {n for (t, n) in pins if t == 'id'}
need = (set(entries.get('id', {})) | loose_ids) - ids_in_layouts
id_lines = ['  <item type="id" name="%s"/>' % n for n in sorted(need | pinned_ids)
            if n not in lib_defined['id'] or n in pinned_ids]
id_lines.append('  <item type="id" name="qmui_window_inset_keyboard_area_consumer"/>') if 'qmui_window_inset_keyboard_area_consumer' not in need | pinned_ids else None
write('values/ids.xml', values(id_lines))

# ---------------------------------------------------------------- drawables and mipmaps: solid shapes that show
def png(rgb, size=16):
    def chunk(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    raw = b''.join(b'\x00' + bytes(rgb) * size for _ in range(size))
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')

STATE_ON = r'(_|^)(selected|select|checked|check|on|press|pressed|enable|active|open|agree|yes)(_|$)'
STATE_OFF = r'(_|^)(unselected|unselect|unselecte|unchecked|uncheck|off|normal|disable|disabled|close|not_agree|no|gray|grey)(_|$)'


def shape_colour(name):
    """One hue per thing (the name without its state words); states differ in brightness."""
    base = re.sub(STATE_ON + '|' + STATE_OFF, '_', name)
    base = re.sub(r'_(night|dark|light)$', '', base).strip('_')
    h = int(hashlib.md5(base.encode()).hexdigest()[:4], 16) / 65536.0
    if re.search(STATE_ON, name):
        s, v = 0.85, 0.80
    elif re.search(STATE_OFF, name):
        s, v = 0.25, 0.80
    else:
        s, v = 0.60, 0.75
    if re.search(r'night|dark', name):
        v *= 0.6
    return tuple(int(x * 255) for x in colorsys.hsv_to_rgb(h, s, v))

uc_lines = []
for n in sorted(entries.get('drawable', {})):
    if not re.fullmatch(r'[a-z0-9_]+', n):
        uc_lines.append('  <drawable name="%s">#%s</drawable>' % (n, '%02X%02X%02X' % shape_colour(n.lower())))
    elif re.search(r'_animation(_list)?$', n):
        c1 = '#%02X%02X%02X' % shape_colour(n)
        write('drawable/%s.xml' % n, '<?xml version="1.0" encoding="utf-8"?>\n<animation-list xmlns:android='
              '"http://schemas.android.com/apk/res/android" android:oneshot="false">\n'
              '    <item android:drawable="@android:color/darker_gray" android:duration="300"/>\n'
              '    <item android:drawable="@drawable/%s" android:duration="300"/>\n</animation-list>\n' % (n + '_frame'))
        uc_lines.append('  <drawable name="%s_frame">%s</drawable>' % (n, c1))
    else:
        open(os.path.join(RES, 'drawable', n + '.png'), 'wb').write(png(shape_colour(n)))
if uc_lines:
    write('values/drawables.xml', values(uc_lines))
for n in sorted(entries.get('mipmap', {})) + (['ic_launcher'] if 'ic_launcher' not in entries.get('mipmap', {}) else []):
    open(os.path.join(RES, 'mipmap-mdpi', n + '.png'), 'wb').write(png(shape_colour(n)))

# ---------------------------------------------------------------- public.xml
pub = ['  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, v) for (t, n), v in sorted(pins.items(), key=lambda x: x[1])]
write('values/public.xml', values(pub))

# ---------------------------------------------------------------- fonts the code loads from assets
fonts = set()
for rel, t in sources.items():
    for m in re.finditer(r'createFromAsset\s*\([^,]+,\s*"([^"]+)"', t, re.S):
        fonts.add(m.group(1))
for f in fonts:
    dst = os.path.join(REPO, 'src/main/assets', f)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.copyfile('/usr/share/fonts/truetype/dejavu/DejaVuSansMono.ttf', dst)
note('fonts', fonts)
print('layouts', len(layout_names), 'strings', len(str_lines), 'colors', len(col_lines), 'pins', len(pins), 'ids.xml', len(id_lines))
