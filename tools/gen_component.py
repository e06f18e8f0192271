#!/usr/bin/env python3
"""Write the singleton bindings of DaggerPayAppComponent from the tree's Factories (a developer tool; CI never runs it).

    tools/gen_component.py [--check]

tools/component-bindings.txt lists what the component must provide: a line `TYPE` (a fully qualified
class) asks for a binding, `TYPE = EXPR` gives one by hand (EXPR is Java in SingletonCImpl.initialize;
`{other.Type}` in it stands for that type's provider field), `TYPE -> IMPL` binds an interface to a class.
A qualified binding is keyed `TYPE@Qualifier` (the qualifier's simple name): a Kotlin `@Inject constructor`
parameter annotated @Qualifier takes it, `{TYPE@Qualifier}` names it, and a line `TYPE@Qualifier` asks for it.
Each TYPE is resolved, with what it needs, in this order: the file's own lines, an @Binds of a module,
a Factory class of the tree (`implements Factory<TYPE>`, a compiled file: not in build/excluded-sources.txt;
its @ScopeMetadata makes it a DoubleCheck), a Kotlin `@Inject constructor` (built in a lambda), a Kotlin
`object`. The provider fields and their initialize() lines are written between the `generated:` markers of
SingletonCImpl in DaggerPayAppComponent.java, in dependency order. --check prints what can't be resolved.
"""
import os, re, sys, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
COMPONENT = os.path.join(SRC, 'com/pririnor/payapp/DaggerPayAppComponent.java')
BINDINGS = os.path.join(ROOT, 'tools/component-bindings.txt')
excluded = {l.strip().replace('?', '$') for l in open(os.path.join(ROOT, 'build/excluded-sources.txt')) if l.strip()}

texts, pkg, imports, declared = {}, {}, {}, collections.defaultdict(list)
for d, _, fs in os.walk(SRC):
    for f in fs:
        if not f.endswith(('.kt', '.java')):
            continue
        p = os.path.relpath(os.path.join(d, f), SRC)
        if p in excluded:
            continue
        t = open(os.path.join(d, f), errors='replace').read()
        texts[p] = t
        m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
        pkg[p] = m.group(1) if m else ''
        imports[p] = {i.rsplit('.', 1)[-1] if not a else a: i
                      for i, a in re.findall(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?', t, re.M)}
        for n in re.findall(r'^(?:[\w ]*?)(?:class|interface|object)\s+(\w+)', t, re.M):
            declared[pkg[p] + '.' + n].append(p)


def resolve(name, p):
    """A type name as written in file p -> its fully qualified class (generics dropped)."""
    name = re.sub(r'<.*', '', name).strip().rstrip('?')
    if '.' in name and name.split('.')[0][:1].islower():
        return name
    head, _, rest = name.partition('.')
    if head in imports[p]:
        return imports[p][head] + ('.' + rest if rest else '')
    if pkg[p] + '.' + head in declared:
        return pkg[p] + '.' + name
    for lib in ('java.lang.', 'kotlin.'):
        if lib == 'java.lang.' and head in ('String', 'Integer', 'Boolean', 'Long', 'Object'):
            return lib + name
    return pkg[p] + '.' + name


def split_params(s):
    out, depth, cur = [], 0, ''
    for c in s:
        if c in '<(':
            depth += 1
        elif c in '>)':
            depth -= 1
        if c == ',' and depth == 0:
            out.append(cur)
            cur = ''
        else:
            cur += c
    if cur.strip():
        out.append(cur)
    return [x.strip() for x in out]


# Factories: produced type -> (factory fq, [param types], scoped)
factories = collections.defaultdict(list)
for p, t in texts.items():
    if not p.endswith('.java'):
        continue
    m = re.search(r'class\s+(\w+)\s+implements\s+(?:dagger\.internal\.)?Factory<(.+?)>\s*\{', t)
    if not m:
        continue
    made = resolve(m.group(2), p)
    c = re.search(r'public static \w+ create\(([^)]*)\)', t)
    if not c:
        continue
    params = []
    for a in split_params(c.group(1)):
        a = re.sub(r'\s+\w+$', '', a.strip())
        pm = re.match(r'(?:(?:dagger\.internal\.|javax\.inject\.)?Provider)<(.+)>$', a)
        params.append(('P', resolve(pm.group(1), p)) if pm else ('M', resolve(a, p)))
    scoped = bool(re.search(r'@ScopeMetadata\("[\w.]*Singleton"\)', t))
    factories[made].append((pkg[p] + '.' + m.group(1), params, scoped))

# @Binds: interface -> implementation
binds = {}
for p, t in texts.items():
    for m in re.finditer(r'@Binds\b(?:\s*@[\w.]+(?:\([^)]*\))?)*\s*(?:public\s+)?abstract\s+fun\s+\w+\(\s*\w+\s*:\s*([\w.<>?, ]+?)\s*,?\s*\)\s*:\s*([\w.<>?]+)', t):
        binds.setdefault(resolve(m.group(2), p), resolve(m.group(1), p))

# Kotlin @Inject constructors and objects
ctors, objects = {}, set()
for p, t in texts.items():
    if not p.endswith('.kt'):
        continue
    for m in re.finditer(r'class\s+(\w+)\s*(?:<[^>]*>)?\s*@(?:javax\.inject\.)?Inject\s+constructor\s*\(', t):
        i, depth = m.end(), 1
        while depth:
            depth += {'(': 1, ')': -1}.get(t[i], 0)
            i += 1
        params = []
        for a in split_params(t[m.end():i - 1]):
            quals = re.findall(r'@(?:\w+:)?(\w+)', a)
            a = re.sub(r'@[\w:.]+(\([^)]*\))?', '', a).strip()
            a = re.sub(r'^(?:private |internal |public |protected )?(?:val |var )?', '', a)
            if ':' in a:
                ty = a.split(':', 1)[1].split('=')[0].strip()
                pm = re.match(r'(?:[\w.]*\.)?(Provider|Lazy)<(.+)>$', ty)
                kind, ty = ('L' if pm.group(1) == 'Lazy' else 'P', resolve(pm.group(2), p)) if pm else ('V', resolve(ty, p))
                params.append((kind, ty, quals))
        scoped = bool(re.search(r'@(?:javax\.inject\.)?Singleton', t[max(0, m.start() - 300):m.start()]))
        ctors[pkg[p] + '.' + m.group(1)] = (params, scoped)
    for n in re.findall(r'^(?:internal |public )?object\s+(\w+)', t, re.M):
        objects.add(pkg[p] + '.' + n)

manual, wanted = {}, []
for line in open(BINDINGS):
    line = line.split('#', 1)[0].strip()
    if not line:
        continue
    if ' = ' in line:
        k, v = line.split(' = ', 1)
        manual[k.strip()] = v.strip()
    elif ' -> ' in line:
        k, v = line.split(' -> ', 1)
        binds[k.strip()] = v.strip()
        wanted.append(k.strip())
    else:
        wanted.append(line)

fields, lines, done, missing = [], [], {}, collections.OrderedDict()


def field(t):
    t, _, label = t.partition('@')
    base = label + t.rsplit('.', 1)[-1]
    name = base[0].lower() + base[1:] + 'Provider'
    taken = {f for f, _ in done.values()}
    if name in taken:
        name = label + ''.join(w[:1].upper() + w[1:] for w in t.split('.')[-2:])
        name = name[0].lower() + name[1:] + 'Provider'
    return name


def qualified(ty, quals):
    """The key a parameter of type ty with these annotations asks for."""
    for q in quals:
        if ty + '@' + q in manual or ty + '@' + q in binds:
            return ty + '@' + q
    return ty


def need(t, by, stack=()):
    if t in done:
        return done[t][0]
    if t in stack:
        missing[t] = 'cycle through ' + ' -> '.join(stack)
        return 'null'
    stack = stack + (t,)
    if t in manual:
        expr = re.sub(r'\{([\w.$@]+)\}', lambda m: need(m.group(1), t, stack), manual[t])
    elif t in binds:
        impl = need(binds[t], t, stack)
        if impl == 'null':
            missing.setdefault(t, by)
            return 'null'
        expr = '(dagger.internal.Provider) ' + impl
    elif factories.get(t):
        fq, params, scoped = sorted(factories[t], key=lambda f: (not f[0].endswith(t.rsplit('.', 1)[-1] + 'Factory'), f[0]))[0]
        args = []
        for kind, ty in params:
            if kind == 'P':
                args.append('(dagger.internal.Provider) ' + need(ty, t, stack))
            else:
                args.append(manual.get(ty, 'new %s()' % ty))
        expr = '%s.create(%s)' % (fq, ', '.join(args))
        if scoped:
            expr = 'dagger.internal.DoubleCheck.provider(%s)' % expr
    elif t in ctors:
        params, scoped = ctors[t]
        args = []
        for kind, ty, quals in params:
            pv = need(qualified(ty, quals), t, stack)
            args.append({'P': pv, 'L': 'dagger.internal.DoubleCheck.lazy(%s)' % pv}.get(kind, '(%s) %s' % (ty, 'null' if pv == 'null' else pv + '.get()')))
        expr = '(dagger.internal.Provider<%s>) () -> new %s(%s)' % (t, t, ', '.join(args))
        if scoped:
            expr = 'dagger.internal.DoubleCheck.provider(%s)' % expr
    elif t in objects:
        expr = 'dagger.internal.InstanceFactory.create(%s.INSTANCE)' % t
    else:
        missing.setdefault(t, by)
        return 'null'
    name = field(t)
    done[t] = (name, expr)
    fields.append('    public dagger.internal.Provider<%s> %s;' % (t.partition('@')[0], name))
    lines.append('      this.%s = %s;' % (name, expr))
    return name


for t in wanted:
    need(t, 'component-bindings.txt')
for t, by in missing.items():
    print('unresolved: %s (needed by %s)' % (t, by))
if '--print' in sys.argv:
    print('\n'.join(lines))
if '--check' in sys.argv or '--print' in sys.argv:
    sys.exit(1 if missing else 0)
src = open(COMPONENT).read()
for marker, body in (('fields', fields), ('initialize', lines)):
    a = src.index('// generated:%s:start' % marker)
    a = src.index('\n', a) + 1
    b = src.rindex('\n', 0, src.index('// generated:%s:end' % marker)) + 1
    src = src[:a] + ''.join(l + '\n' for l in body) + src[b:]
open(COMPONENT, 'w').write(src)
print('%d bindings, %d unresolved' % (len(done), len(missing)))
