"""Gives the views that code looks up with findViewById (no binding class) the class that the code assigns them to.
For each Java/Kotlin file: `x = findViewById(R.id.N)`, `findViewById<T>(R.id.N)`, `(T) findViewById(R.id.N)`,
`findViewById(R.id.N) as T`, `val x: T = ...findViewById(R.id.N)`; the type of x is its declaration (local or field,
also in the superclasses).  The layouts are those the file (or a subclass of its class) names as R.layout.X.  Where
such a layout has the id on an element of a less specific class (View or a superclass of T), the element's tag
becomes T (attributes kept), if T exists (src/main/java, stubs, Android, the libraries' jars) and, for the project's
own classes, has a (Context, AttributeSet) constructor.  Run after gen.py: python3 typed_views.py [/work/wt/res]"""
import os, re, sys, glob, zipfile, collections

REPO = sys.argv[1] if len(sys.argv) > 1 else '/work/wt/res'
HERE = os.path.dirname(os.path.abspath(__file__))
SRCS = [os.path.join(REPO, 'src/main/java'), os.path.join(REPO, 'stubs/src/main/java')]
LAYOUT = os.path.join(REPO, 'src/main/res/layout')
log = open('/tmp/typed_views.log', 'w')   # what changed and what is left
def note(*a): print(*a, file=log)


def strip_comments(t):
    return re.sub(r'//[^\n]*|/\*.*?\*/', lambda m: re.sub(r'[^\n]', ' ', m.group(0)), t, flags=re.S)


sources, own = {}, set()
for i, src in enumerate(SRCS):
    for dp, dn, fn in os.walk(src):
        for f in fn:
            if f.endswith(('.java', '.kt')):
                rel = os.path.relpath(os.path.join(dp, f), src)
                sources[rel] = strip_comments(open(os.path.join(dp, f), encoding='utf-8', errors='replace').read())
                if i == 0:
                    own.add(rel)

# ---------------------------------------------------------------- classes: project, Android, library jars
ANDROID = set(l.strip() for l in open(os.path.join(HERE, 'android_classes.txt')))
libs = set()
for j in glob.glob(os.path.join(REPO, 'target/aar/main/*/classes.jar')) + glob.glob(os.path.join(REPO, 'target/aar/main/*/libs/*.jar')):
    with zipfile.ZipFile(j) as z:
        libs.update(n[:-6].replace('/', '.').replace('$', '.') for n in z.namelist() if n.endswith('.class'))
android_simple = {c.rsplit('.', 1)[1]: c for c in ANDROID if c.rsplit('.', 1)[0] in ('android.widget', 'android.view', 'android.webkit')}
proj = collections.defaultdict(set)     # simple -> {fqn}
cls = {}                                # fqn -> (rel, super as written, has (Context, AttributeSet) ctor)
file_pkg, file_imports, file_classes = {}, {}, collections.defaultdict(list)
CLASS = re.compile(r'^[ \t]*(?:(?:public|private|protected|internal|open|abstract|final|data|sealed|inner|static)\s+)*class\s+(\w+)', re.M)
for rel, t in sources.items():
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = file_pkg[rel] = m.group(1) if m else ''
    file_imports[rel] = {(m.group(2) or m.group(1).rsplit('.', 1)[-1]): m.group(1)
                         for m in re.finditer(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?', t, re.M)}
    ms = list(CLASS.finditer(t))
    for k, m in enumerate(ms):
        name, body = m.group(1), t[m.start():ms[k + 1].start() if k + 1 < len(ms) else len(t)]
        head = body[:body.find('{')] if '{' in body else body
        fqn = (pkg + '.' if pkg else '') + name
        s = re.search(r'\bextends\s+([\w.]+)', head) or re.search(r'\)\s*:\s*([\w.]+)\s*\(', head) or \
            re.search(r'^[^(]*?:\s*([\w.]+)', head)
        if rel.endswith('.kt'):
            prim = re.match(r'[^(:{]*?(@JvmOverloads\s+)?(?:constructor\s*)?\(([^)]*)\)', head[m.end() - m.start():])
            ctor = False
            if prim:
                ps = [p.strip() for p in prim.group(2).split(',') if p.strip()]
                types = [re.sub(r'^.*?:\s*', '', p).split('=')[0].strip() for p in ps]
                dflt = ['=' in p for p in ps]
                if len(types) >= 2 and types[0] == 'Context' and types[1].startswith('AttributeSet') and \
                        (len(types) == 2 or (prim.group(1) and all(dflt[2:]))):
                    ctor = True
            for c in re.finditer(r'(@JvmOverloads\s+)?constructor\s*\(([^)]*)\)', body):
                ps = [p.strip() for p in c.group(2).split(',') if p.strip()]
                types = [re.sub(r'^.*?:\s*', '', p).split('=')[0].strip() for p in ps]
                dflt = ['=' in p for p in ps]
                if len(types) >= 2 and types[0] == 'Context' and types[1].startswith('AttributeSet') and \
                        (len(types) == 2 or (c.group(1) and all(dflt[2:]))):
                    ctor = True
        else:
            ctor = bool(re.search(r'\b%s\s*\(\s*(?:final\s+)?Context\s+\w+\s*,\s*(?:@\w+\s+)?AttributeSet\s+\w+\s*\)' % name, t[m.start():]))   # inner classes cut body short
        proj[name].add(fqn)
        cls[fqn] = (rel, s.group(1) if s else None, ctor)
        file_classes[rel].append(fqn)


def resolve(simple, rel):
    simple = simple.split('<')[0].strip().rstrip('?!')
    if '.' in simple and simple[0].islower():
        return simple
    head, rest = simple.split('.')[0], simple[len(simple.split('.')[0]):]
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
    return None


AND_SUPER = {'EditText': 'TextView', 'Button': 'TextView', 'CompoundButton': 'Button', 'CheckBox': 'CompoundButton',
             'RadioButton': 'CompoundButton', 'Switch': 'CompoundButton', 'ImageButton': 'ImageView', 'TextView': 'View',
             'ImageView': 'View', 'ViewGroup': 'View', 'LinearLayout': 'ViewGroup', 'RelativeLayout': 'ViewGroup',
             'FrameLayout': 'ViewGroup', 'ScrollView': 'FrameLayout', 'HorizontalScrollView': 'FrameLayout',
             'RadioGroup': 'LinearLayout', 'ProgressBar': 'View', 'SeekBar': 'AbsSeekBar', 'AbsSeekBar': 'ProgressBar',
             'RatingBar': 'AbsSeekBar', 'ViewStub': 'View', 'WebView': 'AbsoluteLayout', 'AbsoluteLayout': 'ViewGroup',
             'ListView': 'AbsListView', 'GridView': 'AbsListView', 'AbsListView': 'AdapterView', 'AdapterView': 'ViewGroup',
             'ViewFlipper': 'ViewAnimator', 'ViewAnimator': 'FrameLayout', 'TableLayout': 'LinearLayout', 'Space': 'View',
             'CheckedTextView': 'TextView', 'ToggleButton': 'CompoundButton', 'SurfaceView': 'View', 'TextureView': 'View',
             'View': None}
LIB_SUPER = {'androidx.appcompat.widget.AppCompatTextView': 'TextView', 'androidx.appcompat.widget.AppCompatImageView': 'ImageView',
             'androidx.appcompat.widget.AppCompatEditText': 'EditText', 'androidx.appcompat.widget.AppCompatButton': 'Button',
             'androidx.appcompat.widget.AppCompatCheckBox': 'CheckBox', 'androidx.appcompat.widget.AppCompatImageButton': 'ImageButton',
             'androidx.appcompat.widget.AppCompatRadioButton': 'RadioButton', 'androidx.appcompat.widget.AppCompatSeekBar': 'SeekBar',
             'androidx.appcompat.widget.LinearLayoutCompat': 'ViewGroup', 'androidx.appcompat.widget.SwitchCompat': 'CompoundButton',
             'androidx.appcompat.widget.Toolbar': 'ViewGroup', 'androidx.constraintlayout.widget.ConstraintLayout': 'ViewGroup',
             'androidx.recyclerview.widget.RecyclerView': 'ViewGroup', 'androidx.core.widget.NestedScrollView': 'FrameLayout',
             'androidx.cardview.widget.CardView': 'FrameLayout', 'androidx.viewpager.widget.ViewPager': 'ViewGroup',
             'androidx.viewpager2.widget.ViewPager2': 'ViewGroup', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout': 'ViewGroup',
             'androidx.drawerlayout.widget.DrawerLayout': 'ViewGroup', 'androidx.coordinatorlayout.widget.CoordinatorLayout': 'ViewGroup'}


def supers(fqn):
    out, cur = [], fqn
    while cur and cur not in out:
        out.append(cur)
        if cur in cls and cls[cur][1]:
            cur = resolve(cls[cur][1], cls[cur][0]) or cls[cur][1]
        elif cur in LIB_SUPER:
            cur = android_simple.get(LIB_SUPER[cur])
        else:
            nxt = AND_SUPER.get(cur.rsplit('.', 1)[-1]) if cur.startswith('android.') or '.' not in cur else None
            cur = android_simple.get(nxt, nxt) if nxt else None
    return out


def twin(fq):
    """A class of the other version that no file defines -> its twin of the same name (as gen.py does)."""
    if not fq or not fq.startswith('com.car.cartechpro.') or fq in cls:
        return fq
    tw = sorted(proj.get(fq.rsplit('.', 1)[1], ()), key=lambda x: (not x.startswith('com.car.lanrovia.'), x))
    return tw[0] if tw else fq


def exists(fqn):
    return fqn in cls or fqn in ANDROID or fqn in libs


def inflatable(fqn):
    """A class that LayoutInflater can build: for own classes the (Context, AttributeSet) constructor."""
    return cls[fqn][2] if fqn in cls else exists(fqn)


# ---------------------------------------------------------------- public.xml: literal numbers -> names
lit = {}
for m in re.finditer(r'<public type="(\w+)" name="(\w+)" id="(0x[0-9a-f]+)"', open(os.path.join(REPO, 'src/main/res/values/public.xml')).read()):
    lit[int(m.group(3), 16)] = (m.group(1), m.group(2))


def ref(s, typ):
    if s[0].isdigit():
        v = int(s, 0)
        return lit[v][1] if v in lit and lit[v][0] == typ else None
    return s.rsplit('.', 1)[1]


ID = r'((?<!android\.)\bR\.id\.\w+|(?<![\w.])(?!android\.R\.)[\w.]+\.R\.id\.\w+|0x7f[0-9a-fA-F]{6}|21\d{8})'
LAY = re.compile(r'(?<!android\.)\b(?:R\.layout\.(\w+))|\b(0x7f[0-9a-fA-F]{6}|21\d{8})\b')


def layouts_in(t):
    out = set()
    for m in LAY.finditer(t):
        n = m.group(1) or ref(m.group(2), 'layout')
        if n:
            out.add(n)
    return out


def layouts_named(rel):
    return layouts_in(sources[rel])


# subclasses: a base class's lookups also go into the layouts its subclasses give (getLayoutId)
subs = collections.defaultdict(set)
for fqn, (rel, sup, _) in cls.items():
    if sup:
        s = resolve(sup, rel)
        if s:
            subs[s].add(fqn)


# holders and views: the layouts of the files that construct them (an adapter inflating the row it hands in)
made_by = collections.defaultdict(set)
for rel, t in sources.items():
    for m in re.finditer(r'\bnew\s+(?:[\w.]*\.)?([A-Z]\w*)\s*[(<]' if rel.endswith('.java') else r'(?<![\w.])([A-Z]\w*)\s*\(', t):
        # the layouts named in the constructing statement, else in the three lines before it
        end = t.find(';' if rel.endswith('.java') else '\n', m.end())
        near = set(layouts_in(t[m.start():end]))
        if not near:
            near = set(layouts_in('\n'.join(t[:m.start()].split('\n')[-4:])))
        for fqn in proj.get(m.group(1), ()):
            if cls[fqn][0] != rel:
                made_by[fqn] |= near


def layouts_for(rel):
    out, todo, seen = set(layouts_named(rel)), list(file_classes[rel]), set()
    while todo:
        c = todo.pop()
        if c in seen:
            continue
        seen.add(c)
        out |= made_by.get(c, set())
        for s in subs.get(c, ()):
            out |= layouts_named(cls[s][0])
            todo.append(s)
    return out


def declared(rel, var, pos, depth=0):
    """The declared type of var in rel (nearest declaration before pos, else the first), else in the superclasses."""
    t = sources[rel]
    ds = [(m.start(), m.group(1)) for m in re.finditer(
        r'(?<![\w.])([A-Z][\w.]*)(?:<[^>;=]*>)?[ \t]+(?:\w+\s*(?:=[^,;]*)?,\s*)*%s\s*[,;=)]' % var, t)]
    ds += [(m.start(), m.group(1)) for m in re.finditer(r'\b(?:va[lr])\s+%s\s*:\s*([A-Z][\w.]*)' % var, t)]
    ds = [d for d in ds if d[1] not in ('R', 'return', 'new')]
    if ds:
        before = [d for d in ds if d[0] < pos]
        return (max(before) if before else min(ds))[1], rel
    if depth < 6:
        for c in file_classes[rel]:
            sup = cls[c][1] and resolve(cls[c][1], rel)
            if sup in cls:
                r = declared(cls[sup][0], var, 10 ** 9, depth + 1)
                if r[0]:
                    return r
    return None, rel


_lt = {}


def layout_text(lk):
    if lk not in _lt:
        p = os.path.join(LAYOUT, lk + '.xml')
        _lt[lk] = open(p, encoding='utf-8').read() if os.path.exists(p) else ''
    return _lt[lk]


def shown_layouts(rel):
    """The layouts the class of rel surely shows: the one layout its file names, the one its constructing statement
    names (a holder), or the ones its subclasses return from getLayoutId (a base class)."""
    own_l = layouts_named(rel)
    if len(own_l) == 1:
        return own_l
    if own_l:
        return set()
    out = set()
    for c in file_classes[rel]:
        if len(made_by.get(c, ())) == 1:
            out |= made_by[c]
        todo, seen = [c], set()
        while todo:
            k = todo.pop()
            for sc in subs.get(k, ()):
                if sc in seen:
                    continue
                seen.add(sc)
                todo.append(sc)
                m = re.search(r'getLayoutId\s*\(\s*\)[^{=]*(?:\{\s*return|=)\s*(R\.layout\.\w+|0x7f[0-9a-fA-F]{6}|21\d{8})', sources[cls[sc][0]])
                if m:
                    out |= layouts_in(m.group(1))
    return out


missing = collections.defaultdict(lambda: collections.defaultdict(set))   # layout -> id -> {(fqn, rel)}: views to add
FIND = r'find(?:ViewById|View)\s*(?:<\s*([\w.]+)\s*>)?\s*\(\s*' + ID + r'\s*\)'
wanted = collections.defaultdict(lambda: collections.defaultdict(set))   # layout -> id -> {(fqn, rel)}
for rel in sorted(own):
    t = sources[rel]
    if 'find' not in t:
        continue
    for m in re.finditer(FIND, t):
        rid = m.group(2).rsplit('.', 1)[1] if 'R.id.' in m.group(2) else ref(m.group(2), 'id')
        if not rid:
            continue
        typ, trel = m.group(1), rel
        pre = t[max(0, m.start() - 200):m.start()]
        post = t[m.end():m.end() + 60]
        if not typ:
            c = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.()!?]*\.)?$', pre) or re.match(r'\s*\)?\s*as\??\s+([A-Z][\w.]*)', post)
            if c:
                typ = c.group(1)
        if not typ:
            a = re.search(r'(?:\b(?:va[lr])\s+(\w+)\s*:\s*([A-Z][\w.]*)\??|\b(\w+))\s*=\s*(?:\(\s*\w+\s*\)\s*)?[\w.()!?]*?\.?$', pre)
            if a and a.group(2):
                typ = a.group(2)
            elif a and a.group(3):
                typ, trel = declared(rel, a.group(3), m.start())
        if not typ or typ in ('View', 'T'):
            continue
        fq = twin(resolve(typ, trel))
        if not fq:
            note('unresolved type', typ, rel, rid)
            continue
        lks = [lk for lk in layouts_for(rel) if re.search(r'@\+id/%s"' % rid, layout_text(lk))]
        if not lks and fq != 'android.view.View':
            shown = shown_layouts(rel)
            if shown:
                for lk in shown:
                    missing[lk][rid].add((fq, rel))
            else:
                note('no layout of the file holds the id', rid, fq, rel, sorted(layouts_for(rel))[:5])
        for lk in lks:
            wanted[lk][rid].add((fq, rel))

# ---------------------------------------------------------------- edit the layouts
ELEM = re.compile(r'<([\w.]+)(\s[^<>]*?android:id="@\+id/(\w+)"[^<>]*?)(/?)>')
changed_files, changed_elems = 0, 0
for lk in sorted(wanted):
    p = os.path.join(LAYOUT, lk + '.xml')
    if not os.path.exists(p):
        continue
    x = open(p, encoding='utf-8').read()
    new = x
    for m in list(ELEM.finditer(x))[::-1]:
        tag, rid = m.group(1), m.group(3)
        if rid not in wanted[lk] or tag in ('include', 'merge', 'fragment', 'view'):
            continue
        want = {w for w, _ in wanted[lk][rid]}
        have = tag if '.' in tag else android_simple.get(tag, tag)
        # the most specific class all lookups agree on
        best = [w for w in want if all(o in supers(w) for o in want)]
        if not best:
            note('lookups disagree', lk, rid, tag, sorted(wanted[lk][rid]))
            continue
        w = best[0]
        if w == have or w == 'android.view.ViewGroup':
            continue
        if w in supers(have):
            continue   # already as specific
        if have != 'android.view.View' and have not in supers(w):
            note('element class is not a superclass of the wanted one', lk, rid, tag, w, sorted(wanted[lk][rid]))
            continue
        if not exists(w) or not inflatable(w):
            note('wanted class missing or without (Context, AttributeSet) constructor', lk, rid, tag, w, sorted(wanted[lk][rid]))
            continue
        nt = w.rsplit('.', 1)[1] if w in android_simple.values() else w
        if m.group(4):
            new = new[:m.start()] + '<' + nt + new[m.start() + 1 + len(tag):]
        else:
            # the element has children: rename its end tag too (the first unmatched one after it)
            depth, j = 0, m.end()
            for e in re.finditer(r'<(/?)%s\b[^>]*?(/?)>' % re.escape(tag), new[m.end():]):
                if e.group(1):
                    if depth == 0:
                        j = m.end() + e.start()
                        new = new[:j] + '</' + nt + '>' + new[j + e.end() - e.start():]
                        break
                    depth -= 1
                elif not e.group(2):
                    depth += 1
            new = new[:m.start()] + '<' + nt + new[m.start() + 1 + len(tag):]
        changed_elems += 1
        note('changed', lk, rid, tag, '->', nt, sorted({r for _, r in wanted[lk][rid]}))
    if new != x:
        changed_files += 1
        open(p, 'w', encoding='utf-8').write(new)

# ---------------------------------------------------------------- add the views a shown layout lacks
LEAF = ('android.widget.TextView', 'android.widget.ImageView', 'android.widget.ProgressBar', 'android.widget.AdapterView',
        'androidx.recyclerview.widget.RecyclerView', 'android.widget.ScrollView', 'androidx.core.widget.NestedScrollView',
        'android.widget.HorizontalScrollView', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout')
added = 0
for lk in sorted(missing):
    p = os.path.join(LAYOUT, lk + '.xml')
    if not os.path.exists(p):
        note('layout file missing', lk)
        continue
    x = open(p, encoding='utf-8').read()
    r = re.search(r'<([\w.]+)\b([^<>]*?)(/?)>', x[x.index('?>') + 2 if '?>' in x else 0:])
    root = r.group(1)
    rfq = root if '.' in root else android_simple.get(root, root)
    if root != 'merge' and (any(l in supers(rfq) for l in LEAF) or 'android.view.ViewGroup' not in supers(rfq) and rfq not in LIB_SUPER and rfq not in cls):
        note('root takes no views', lk, root, sorted(missing[lk]))
        continue
    kids = []
    for rid, ws in sorted(missing[lk].items()):
        want = {w for w, _ in ws}
        best = [w for w in want if all(o in supers(w) for o in want)]
        if not best or not exists(best[0]) or not inflatable(best[0]):
            note('cannot add', lk, rid, sorted(ws))
            continue
        w = best[0]
        nt = w.rsplit('.', 1)[1] if w in android_simple.values() else ('FrameLayout' if w == 'android.view.ViewGroup' else w)
        kids.append('    <%s android:id="@+id/%s" android:layout_width="wrap_content" android:layout_height="wrap_content"/>\n' % (nt, rid))
        note('added', lk, rid, nt, sorted({r for _, r in ws}))
    if not kids:
        continue
    if r.group(3):   # a root with no children yet
        start = x.index(r.group(0))
        attrs = r.group(2)
        if root == 'LinearLayout' and 'orientation' not in attrs:
            attrs += ' android:orientation="vertical"'
        x = x[:start] + '<%s%s>\n' % (root, attrs) + ''.join(kids) + '</%s>' % root + x[start + len(r.group(0)):]
    else:
        end = x.rindex('</')
        x = x[:end] + ''.join(kids) + x[end:]
    open(p, 'w', encoding='utf-8').write(x)
    added += len(kids)
print('layouts changed', changed_files, 'elements', changed_elems, 'views added', added)
