#!/usr/bin/env python3
"""Compile-excludes fixpoint: compile, exclude files with errors plus everything that references them,
repeat until the build compiles. Usage: fixpoint.py REPO [--once] [--no-closure]"""
import os, re, sys, subprocess, collections
sys.path.insert(0, os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../../shared/tools/resources'))
import lex
REPO = os.path.abspath(sys.argv[1]); SRC = os.path.join(REPO, 'src/main/java')
EXC = os.path.join(REPO, 'build/compile-excludes.txt')
ONCE = '--once' in sys.argv; REFINE = '--refine' in sys.argv; RESET = '--reset' in sys.argv; NOCLOSE = '--no-closure' in sys.argv

def part_of(p):
    if p.startswith(('com/lanrovia/interfaces/', 'com/talmedex/')): return 'base'
    if p.startswith('cn/'): return 'engine'
    if p.startswith('com/car/cartechpro/') or re.search(r'\.\d\.kt$', p): return 'versions'
    if p.startswith('com/car/lanrovia/saas/'): return 'saas'
    if p.startswith('com/car/lanrovia/smartStore/'): return 'smartStore'
    if p.startswith('com/car/lanrovia/'):
        start = ('HomeApplication', 'module/splash/', 'base/', 'network/', 'utils/', 'widget/', 'dialog/',
                 'databinding/', 'module/main/', 'module/user_center/')
        return 'start' if p[len('com/car/lanrovia/'):].startswith(start) else 'modules'
    if p.startswith(('com/chad/', 'com/bumptech/', 'com/yalantis/')): return 'libraries'
    return 'app'
PARTS = ['base', 'app', 'engine', 'start', 'saas', 'smartStore', 'modules', 'versions', 'libraries']
TITLES = {'base': 'base', 'app': 'app', 'engine': 'engine (cn.selranix, cn.galtefen)', 'start': 'start',
          'saas': 'saas', 'smartStore': 'smartStore', 'modules': 'modules', 'versions': 'versions', 'libraries': 'libraries'}

def read_excludes():
    fixed, auto = [], set()
    sect = None
    for l in open(EXC).read().splitlines():
        if l.startswith('# part:'):
            sect = l
        if not l.strip() or l.startswith('#'): continue
        if '*' in l or sect and 'for good' in sect: fixed.append((sect, l))
        else: auto.add(l)
    return fixed, auto

def write_excludes(fixed, auto):
    out = ['# files kept out of compilation (Ant patterns relative to src/main/java), one heading per part', '']
    sects = collections.OrderedDict()
    for s, l in fixed: sects.setdefault(s, []).append(l)
    for s, ls in sects.items(): out += [s] + ls + ['']
    by = collections.defaultdict(list)
    for p in sorted(auto): by[part_of(p)].append(p)
    for k in PARTS:
        if by[k]: out += ['# part: %s (does not compile yet)' % TITLES[k]] + by[k] + ['']
    open(EXC, 'w').write('\n'.join(out))

# ---- reference graph
files = []
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java', '.kt')): files.append(os.path.relpath(os.path.join(d, f), SRC))
info = {}
defs_fqn = collections.defaultdict(set)      # fqn -> files
defs_pkg = collections.defaultdict(lambda: collections.defaultdict(set))  # pkg -> simple -> files
ID = re.compile(r'[A-Za-z_]\w*')
for p in files:
    src = open(os.path.join(SRC, p), encoding='utf-8', errors='replace').read()
    kt = p.endswith('.kt')
    c = lex.clean(src, kotlin=kt)
    m = re.search(r'^\s*package\s+([\w.`]+)', c, re.M)
    pkg = m.group(1).replace('`', '') if m else ''
    imports = re.findall(r'^\s*import\s+(?:static\s+)?([\w.`*]+)', c, re.M)
    imports = [i.replace('`', '') for i in imports]
    names = set(re.findall(r'\b(?:class|interface|enum|object|typealias|@interface)\s+(\w+)', c))
    if kt:
        names |= set(re.findall(r'^(?:(?:private|internal|public|inline|suspend|inline)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)\s*\(', c, re.M))
        names |= set(re.findall(r'^(?:(?:private|internal|public|const|inline)\s+)*va[lr]\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', c, re.M))
        names.add(os.path.basename(p).split('.')[0] + 'Kt')
    body = re.sub(r'^\s*(package|import)\s.*$', '', c, flags=re.M)
    toks = set(ID.findall(body))
    info[p] = (pkg, imports, names, toks)
    for n in names:
        defs_fqn[pkg + '.' + n].add(p); defs_pkg[pkg][n].add(p)
deps = collections.defaultdict(set)   # file -> files it references
for p, (pkg, imports, names, toks) in info.items():
    wild = [i[:-2] for i in imports if i.endswith('.*')]
    for i in imports:
        if i.endswith('.*'): continue
        parts = i.split('.')
        for k in range(len(parts), 1, -1):
            f = defs_fqn.get('.'.join(parts[:k]))
            if f: deps[p] |= f; break
    shadowed = set(i.split('.')[-1] for i in imports if not i.endswith('.*')) | names
    for pk in [pkg] + wild:
        for n, fs in defs_pkg.get(pk, {}).items():
            if n in toks and (n not in shadowed or pk + '.' + n in imports): deps[p] |= fs
    deps[p].discard(p)
rdeps = collections.defaultdict(set)
for p, ds in deps.items():
    for d in ds: rdeps[d].add(p)

def closure(bad, excluded):
    out = set(bad); stack = list(bad)
    while stack:
        x = stack.pop()
        for y in rdeps[x]:
            if y not in out and y not in excluded: out.add(y); stack.append(y)
    return out

ERR = re.compile(r'^\[ERROR\] (?:file://)?' + re.escape(REPO) + r'/target/src-filtered/([^:\s]+\.(?:java|kt))[:]')
if RESET:
    fixed, auto = read_excludes()
    fixed = [(sec, l) for sec, l in fixed if '*' in l or os.path.exists(os.path.join(SRC, l))]
    write_excludes(fixed, set())
it = 0
ever_bad = set()
while True:
    it += 1
    fixed, auto = read_excludes()
    r = subprocess.run(['mvn', '-B', '-ntp', '-o', '-q', 'compile'], cwd=REPO, capture_output=True, text=True)
    log = r.stdout + r.stderr
    open('/tmp/fixpoint-%s.log' % os.path.basename(REPO), 'w').write(log); open('/tmp/fixpoint-%s-it%d.log' % (os.path.basename(REPO), it), 'w').write(log)
    bad = set()
    for l in log.splitlines():
        m = ERR.match(l)
        if m: bad.add(m.group(1))
    print('iteration %d: rc=%d, %d files with errors, %d excluded' % (it, r.returncode, len(bad), len(auto)), flush=True)
    if r.returncode == 0: break
    if not bad and r.returncode != 0:
        # a compiler crash names the file it was in somewhere in its trace
        bad = set(m for m in re.findall(r'src-filtered/([\w/$.-]+\.(?:kt|java))', log)) - set(auto)
        print('  no file errors; files named in the failure: %s' % sorted(bad)[:10], flush=True)
    if not bad:
        print('build failed without file errors:'); print('\n'.join(log.splitlines()[-40:])); sys.exit(1)
    ever_bad |= bad
    new = bad if NOCLOSE else closure(bad, auto)
    auto |= new
    write_excludes(fixed, auto)
    if ONCE: break
if REFINE:
    fixed, auto = read_excludes()
    back = auto - ever_bad
    print('refine: %d files were excluded only through the closure; trying them again' % len(back), flush=True)
    auto -= back; write_excludes(fixed, auto); NOCLOSE = True
    while True:
        it += 1
        r = subprocess.run(['mvn', '-B', '-ntp', '-o', '-q', 'compile'], cwd=REPO, capture_output=True, text=True)
        log = r.stdout + r.stderr
        bad = set(m.group(1) for m in map(ERR.match, log.splitlines()) if m)
        if not bad and r.returncode != 0:
            bad = set(re.findall(r'src-filtered/([\w/$.-]+\.(?:kt|java))', log)) - auto
        print('iteration %d: rc=%d, %d files with errors, %d excluded' % (it, r.returncode, len(bad), len(auto)), flush=True)
        if r.returncode == 0: break
        if not bad: print('\n'.join(log.splitlines()[-40:])); sys.exit(1)
        auto |= bad; write_excludes(fixed, auto)
print('compiled: %d files outside the list' % (len(files) - len(auto)))
