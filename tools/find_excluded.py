#!/usr/bin/env python3
"""Find the part of src/main/java that compiles, and list the rest in build/excluded-sources.txt.

A developer tool (CI never runs it). It compiles what is not excluded with kotlinc (which reads the
Java files too), adds every file that kotlinc reports an error in to the excluded list, and repeats
until Kotlin compiles; then javac compiles the Java files against Kotlin's output, and files with
javac errors are excluded the same way (and Kotlin goes again). The first error of each excluded file
is written to build/excluded-reasons.tsv, from which the README's list is made.

Run `mvn -B -ntp -q generate-sources` first (AARs in target/aars, R classes in
target/generated-sources/r).  Usage:
    tools/find_excluded.py [--fresh] [--retry]
--fresh starts from an empty list; --retry first tries the listed files again (the list only shrinks
when they compile now).
"""
import os, re, subprocess, sys, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs')
R_GEN = os.path.join(ROOT, 'target/generated-sources/r')
EXCLUDED = os.path.join(ROOT, 'build/excluded-sources.txt')
REASONS = os.path.join(ROOT, 'build/excluded-reasons.tsv')
WORK = os.path.join(ROOT, 'target/probe')
HEAP = os.environ.get('BUILD_HEAP', '14g')


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def classpaths():
    os.makedirs(WORK, exist_ok=True)
    deps = os.path.join(WORK, 'deps.txt')
    kc = os.path.join(WORK, 'kotlinc.txt')
    if not os.path.exists(deps):
        sh(['mvn', '-B', '-ntp', '-q', '-o', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
            '-Dmdep.outputFile=' + deps], cwd=ROOT)
    if not os.path.exists(kc):
        pom = os.path.join(WORK, 'kc-pom.xml')
        v = '2.2.21'
        arts = ['kotlin-compiler-embeddable', 'kotlin-serialization-compiler-plugin-embeddable',
                'kotlin-compose-compiler-plugin-embeddable', 'kotlin-parcelize-compiler']
        open(pom, 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            '<groupId>x</groupId><artifactId>kc</artifactId><version>1</version><dependencies>'
            + ''.join(f'<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>{a}</artifactId>'
                      f'<version>{v}</version></dependency>' for a in arts)
            + '</dependencies></project>')
        sh(['mvn', '-B', '-ntp', '-q', '-f', pom, 'dependency:build-classpath', '-Dmdep.outputFile=' + kc])
    aar = os.path.join(WORK, 'aar-classes')
    if not os.path.isdir(aar):
        sh(['java', os.path.join(ROOT, 'tools/AndroidRes.java'), 'classes',
            'aars=' + os.path.join(ROOT, 'target/aars/main'), 'out=' + aar])
    rcls = os.path.join(WORK, 'r-classes')
    if not os.path.isdir(rcls):
        sh(['java', '-cp', os.path.join(ROOT, 'tools'), '-Xmx4g', os.path.join(ROOT, 'tools/AndroidRes.java'),
            'compileR', 'gen=' + R_GEN, 'out=' + rcls])
    dep_cp = open(deps).read().strip() + ':' + aar + ':' + rcls
    kc_cp = open(kc).read().strip()
    plugins = [p for p in kc_cp.split(':') if re.search(r'(serialization-compiler|compose-compiler|parcelize-compiler)', p)]
    return dep_cp, kc_cp, plugins


def all_sources():
    out = []
    for base in (SRC, STUBS):
        for d, _, fs in os.walk(base):
            for f in fs:
                if f.endswith(('.kt', '.java')):
                    out.append(os.path.join(d, f))
    return sorted(out)


def rel(p):
    p = os.path.realpath(p)
    return os.path.relpath(p, SRC) if p.startswith(SRC + '/') else None


def pattern(r):
    # Ant expands $$ in an excludes file to $: let '?' stand for the '$' of a file name
    return r.replace('$', '?')


def load_excluded(known):
    if not os.path.exists(EXCLUDED):
        return set()
    listed = {l.strip() for l in open(EXCLUDED) if l.strip() and not l.startswith('#')}
    return {r for r in known if pattern(r) in listed}


def load_reasons():
    r = {}
    if os.path.exists(REASONS):
        for l in open(REASONS):
            if '\t' in l:
                k, v = l.rstrip('\n').split('\t', 1)
                r[k] = v
    return r


def save(excluded, reasons):
    with open(EXCLUDED, 'w') as f:
        for p in sorted(excluded):
            f.write(pattern(p) + '\n')
    with open(REASONS, 'w') as f:
        for p in sorted(excluded):
            f.write(p + '\t' + reasons.get(p, '') + '\n')


KT_ERR = re.compile(r'^(?:e: (?:file://)?)?([^\s:]+\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)$')
JAVA_ERR = re.compile(r'^([^\s:]+\.java):(\d+): error: (.*)$')


def kotlin(files, dep_cp, kc_cp, plugins, out):
    args = os.path.join(WORK, 'kotlin.args')
    with open(args, 'w') as f:
        f.write('-d\n%s\n-classpath\n%s\n-no-stdlib\n-no-reflect\n-jvm-target\n17\n-nowarn\n' % (out, dep_cp))
        f.write('-Xnullability-annotations=@android.annotation:warn\n-Xbackend-threads=0\n')
        for p in plugins:
            f.write('-Xplugin=%s\n' % p)
        for p in files:
            f.write(p + '\n')
    t = time.time()
    r = sh(['java', '-Xmx' + HEAP, '-XX:+UseG1GC', '-Xss8m', '-cp', kc_cp,
            'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args], cwd=ROOT)
    log = r.stdout + r.stderr
    open(os.path.join(WORK, 'kotlin.log'), 'w').write(log)
    errs = {}
    for line in log.splitlines():
        m = KT_ERR.match(line)
        if m:
            if 'warning:' in line:
                continue
            errs.setdefault(os.path.join(ROOT, m.group(1)), '%s:%s %s' % (m.group(2), m.group(3), m.group(4)))
    print('  kotlinc %ds: exit %d, %d files with errors' % (time.time() - t, r.returncode, len(errs)), flush=True)
    if r.returncode != 0 and not errs:
        sys.exit('kotlinc failed without file errors; see target/probe/kotlin.log')
    return errs


def java(files, dep_cp, kout, out):
    args = os.path.join(WORK, 'javac.args')
    with open(args, 'w') as f:
        lombok = [p for p in dep_cp.split(':') if '/lombok-' in p]
        f.write('-d\n%s\n-cp\n%s:%s\n%s\n-nowarn\n-Xmaxerrs\n1000000\n-encoding\nUTF-8\n--release\n17\n'
                % (out, kout, dep_cp, '-processorpath\n' + lombok[0] if lombok else '-proc:none'))
        for p in files:
            f.write(p + '\n')
    t = time.time()
    r = sh(['javac', '-J-Xmx6g', '@' + args], cwd=ROOT)
    log = r.stdout + r.stderr
    open(os.path.join(WORK, 'javac.log'), 'w').write(log)
    errs = {}
    last = None
    for line in log.splitlines():
        m = JAVA_ERR.match(line)
        if m:
            last = os.path.join(ROOT, m.group(1)) if os.path.join(ROOT, m.group(1)) not in errs else None
            errs.setdefault(os.path.join(ROOT, m.group(1)), '%s %s' % (m.group(2), m.group(3)))
        elif last and line.strip().startswith('symbol:'):
            errs[last] += ' ' + ' '.join(line.split()[1:])
            last = None
    print('  javac %ds: exit %d, %d files with errors' % (time.time() - t, r.returncode, len(errs)), flush=True)
    if r.returncode != 0 and not errs:
        sys.exit('javac failed without file errors; see target/probe/javac.log')
    return errs


README = os.path.join(ROOT, 'README.md')
START, END = '<!-- excluded:start -->', '<!-- excluded:end -->'


def folder(r):
    parts = r.split('/')[:-1]
    n = 4 if parts[:1] == ['com'] else 2
    return '/'.join(parts[:n]) or '.'


def cause(msg):
    m = re.search(r"unresolved reference '([^']+)'|symbol: (?:class|variable|method) (\w+)|package ([\w.]+) does not exist", msg)
    if m:
        return next(g for g in m.groups() if g)
    return re.sub(r"^[\d:]+ ", '', msg)[:60].rstrip('.: ')


def write_summary(known, excluded, reasons):
    import collections
    by = collections.defaultdict(list)
    for r in excluded:
        by[folder(r)].append(r)
    total = collections.Counter(folder(r) for r in known)
    rows = ['| folder | left out | first errors (most common) |', '|---|---|---|']
    for d in sorted(by):
        c = collections.Counter(cause(reasons.get(r, '')) for r in by[d])
        rows.append('| %s | %d of %d | %s |' % (d, len(by[d]), total[d],
                                               ', '.join('`%s` %d' % (k, v) for k, v in c.most_common(3))))
    text = open(README).read() if os.path.exists(README) else ''
    if START in text and END in text:
        head, rest = text.split(START, 1)
        text = head + START + '\n' + '\n'.join(rows) + '\n' + END + rest.split(END, 1)[1]
        open(README, 'w').write(text)


def main():
    fresh = '--fresh' in sys.argv
    retry = '--retry' in sys.argv
    dep_cp, kc_cp, plugins = classpaths()
    sources = all_sources()
    known = {rel(p) for p in sources if rel(p)}
    excluded = set() if fresh or retry else load_excluded(known)
    reasons = load_reasons()
    kout, jout = os.path.join(WORK, 'kotlin-out'), os.path.join(WORK, 'java-out')
    rnd = 0
    while True:
        rnd += 1
        files = [p for p in sources if rel(p) not in excluded]
        print('round %d: %d files in, %d out' % (rnd, len(files), len(excluded)), flush=True)
        sh(['rm', '-rf', kout, jout])
        errs = kotlin(files, dep_cp, kc_cp, plugins, kout)
        java_only = False
        if not errs:
            # javac alone until it is clean (Kotlin's output stands); then Kotlin checks once more
            errs = java([p for p in files if p.endswith('.java')], dep_cp, kout, jout)
            if not errs:
                break
            java_only = True
        new = 0
        for p, msg in errs.items():
            r = rel(p)
            if r is None:
                print('  error outside src/main/java (fix it by hand): %s %s' % (p, msg))
                continue
            if r not in excluded:
                excluded.add(r)
                reasons[r] = msg
                new += 1
        save(excluded, reasons)
        if not new:
            sys.exit('errors only outside src/main/java; see target/probe logs')
        while java_only:
            files = [p for p in sources if rel(p) not in excluded]
            print('  javac again: %d files in, %d out' % (len(files), len(excluded)), flush=True)
            errs = java([p for p in files if p.endswith('.java')], dep_cp, kout, jout)
            new = {rel(p): msg for p, msg in errs.items() if rel(p) and rel(p) not in excluded}
            excluded.update(new)
            reasons.update(new)
            save(excluded, reasons)
            java_only = bool(new)
    save(excluded, reasons)
    write_summary(known, excluded, reasons)
    print('done: %d of %d files compile, %d excluded' % (len(known) - len(excluded), len(known), len(excluded)))


if __name__ == '__main__':
    main()
