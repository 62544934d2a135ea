#!/usr/bin/env python3
"""Finds which first-commit files under src/main/java compile, and rewrites README.md's "## Left out" list.

Starts from every file, compiles with kotlinc then javac (as the Maven build does, with stubs/ and the aapt R
classes), leaves out each file the compilers report an error in (with that first error as its reason), and repeats
until both compile. Needs `mvn generate-sources` first (AAR classes in target/classes, R in target/generated-sources).
Usage: python3 scripts/left-out.py [--write]
"""
import glob, json, os, re, shutil, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = BASE + '/src/main/java'
WORK = BASE + '/target/left-out'
M2 = os.path.expanduser('~/.m2/repository')


def kotlin_classpath():
    ver = re.search(r'<kotlin.version>([^<]+)<', open(BASE + '/pom.xml').read()).group(1)
    jars = [f'{M2}/org/jetbrains/kotlin/{a}/{ver}/{a}-{ver}.jar' for a in ('kotlin-compiler', 'kotlin-stdlib', 'kotlin-script-runtime')]
    for pat in ('org/jetbrains/kotlin/kotlin-reflect/*/*.jar', 'org/jetbrains/intellij/deps/trove4j/*/*.jar',
                'org/jetbrains/annotations/13.0/*.jar', 'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'):
        jars.append(sorted(glob.glob(f'{M2}/{pat}'))[-1])
    return ':'.join(jars)


def reason(msg):
    m = re.search(r'cannot find symbol[\s\S]*?symbol:\s+(?:class|variable|method|static)\s+([\w$]+)', msg)
    if m:
        return 'needs ' + m.group(1) + ', which is not found'
    m = re.search(r"[Uu]nresolved reference '?([\w$]+)", msg)
    if m:
        return 'needs ' + m.group(1) + ', which is not found'
    m = re.search(r'package ([\w.]+) does not exist', msg)
    if m:
        return 'needs package ' + m.group(1) + ', which is not found'
    return ' '.join(msg.split('\n')[0].split()).rstrip('.')[:160]


def main():
    os.makedirs(WORK, exist_ok=True)
    cpfile = WORK + '/cp.txt'
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile], cwd=BASE, check=True)
    cp = open(cpfile).read().strip() + ':' + BASE + '/target/classes'
    kc = kotlin_classpath()
    every = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs if f.endswith(('.java', '.kt')))
    stubs = sorted(os.path.join(d, f) for d, _, fs in os.walk(BASE + '/stubs') for f in fs if f.endswith(('.java', '.kt')))
    gen = sorted(os.path.join(d, f) for d, _, fs in os.walk(BASE + '/target/generated-sources/aapt') for f in fs)
    inc_dir, kout, jout = WORK + '/src', WORK + '/kotlin', WORK + '/java'
    left, reasons = set(), {}

    def blame(out, rx):
        bad = set()
        for m in re.finditer(rx, out, re.M):
            path = os.path.abspath(os.path.join(BASE, m.group(1)))
            if path.startswith(inc_dir + '/'):
                f = os.path.relpath(path, inc_dir)
                bad.add(f)
                reasons.setdefault(f, reason(out[m.end():m.end() + 600]))
            elif not path.startswith(BASE + '/target/'):
                print('error outside src/main/java:', out[m.start():m.start() + 300], file=sys.stderr)
        return bad

    while True:
        shutil.rmtree(inc_dir, ignore_errors=True)
        inc = [f for f in every if f not in left]
        for f in inc:
            os.makedirs(os.path.dirname(f'{inc_dir}/{f}'), exist_ok=True)
            shutil.copy(f'{SRC}/{f}', f'{inc_dir}/{f}')
        for d in (kout, jout):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
        kts = [f'{inc_dir}/{f}' for f in inc if f.endswith('.kt')] + [s for s in stubs if s.endswith('.kt')]
        r = subprocess.run(['java', '-Xmx4g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                            '-jvm-target', '17', '-nowarn', '-cp', cp, '-d', kout] + kts + [inc_dir, BASE + '/target/generated-sources/aapt'] + ([BASE + '/stubs'] if stubs else []),
                           capture_output=True, text=True, cwd=BASE)
        out = r.stdout + r.stderr
        bad = blame(out, r'^(\S+\.kt):\d+:\d+: error: ')
        if r.returncode and not bad:
            sys.exit('kotlinc failed:\n' + out[-4000:])
        if bad:
            print(f'kotlinc: {len(bad)} left out', file=sys.stderr)
            left |= bad
            continue
        javas = [f'{inc_dir}/{f}' for f in inc if f.endswith('.java')] + [s for s in stubs if s.endswith('.java')] + gen
        r = subprocess.run(['javac', '-J-Xmx4g', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', jout,
                            '-cp', kout + ':' + cp] + javas, capture_output=True, text=True)
        out = r.stdout + r.stderr
        bad = blame(out, r'^(\S+\.java):\d+: error: ')
        if r.returncode and not bad:
            sys.exit('javac failed:\n' + out[-4000:])
        if bad:
            print(f'javac: {len(bad)} left out', file=sys.stderr)
            left |= bad
            continue
        break
    lines = [f'- `{f}` — {reasons[f]}' for f in sorted(left)]
    print(f'{len(every) - len(left)} of {len(every)} files compile', file=sys.stderr)
    if '--write' in sys.argv:
        readme = open(BASE + '/README.md').read()
        head, _, tail = readme.partition('## Left out\n')
        rest = re.search(r'^## ', tail, re.M)
        intro = tail[:tail.index('\n- `')] if '\n- `' in tail else '\n'
        open(BASE + '/README.md', 'w').write(head + '## Left out\n' + intro.rstrip('\n') + '\n\n' + '\n'.join(lines) + '\n'
                                             + ('\n' + tail[rest.start():] if rest else ''))
    else:
        print('\n'.join(lines))


if __name__ == '__main__':
    main()
