#!/usr/bin/env python3
"""Recomputes left-out.txt: builds with nothing left out, drops the files with compiler errors and (by a
token reference graph) every file that names a class of a dropped one, and repeats until the build passes.
Usage, from anywhere: python3 tools/left-out.py [max-iterations]   (FP_ROOT: another checkout; FP_PHASE2=N:
then N more builds that take back the files only dropped for needing another one).
Start from an empty left-out.txt to recompute from scratch; otherwise the listed files stay out."""
import re, os, subprocess, sys, collections
ROOT=os.environ.get('FP_ROOT',os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); SRC=ROOT+'/src/main/java'
files={}
for d,_,fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java','.kt')):
            p=os.path.relpath(os.path.join(d,f),SRC); files[p]=open(os.path.join(d,f),encoding='utf-8',errors='replace').read()
strip=re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])\'',re.S)
decl=collections.defaultdict(set)   # (pkg,name) -> files
info={}
for p,t in files.items():
    m=re.search(r'^\s*package\s+([\w.]+)',t,re.M); pkg=m.group(1) if m else ''
    s=strip.sub(' ',t)
    names=set()
    stem=os.path.basename(p).split('.')[0]
    if p.endswith('.java'): names.add(stem)
    else:
        for m in re.finditer(r'^(?:[a-z]+\s+)*(?:class|interface|object|typealias)\s+(\w+)',s,re.M): names.add(m.group(1))
        jv=re.search(r'@file:JvmName\("(\w+)"\)',t)
        names.add(jv.group(1) if jv else stem+'Kt')
    for n in names: decl[(pkg,n)].add(p)
    imports=set(re.findall(r'^\s*import\s+([\w.]+)',t,re.M))
    info[p]=(pkg,names,set(re.findall(r'\b[A-Za-z_]\w*\b',s)),imports)
deps={}
for p,(pkg,names,toks,imports) in info.items():
    d=set()
    for tk in toks:
        for q in decl.get((pkg,tk),()): d.add(q)
    for imp in imports:
        q,_,n=imp.rpartition('.')
        for f in decl.get((q,n),()): d.add(f)
        for f in decl.get((imp,'*'),()): d.add(f)
    # fully qualified uses of other packages
    for m in re.finditer(r'\b((?:[a-z]\w*\.)+)([A-Z]\w*)',strip.sub(' ',files[p])):
        for f in decl.get((m.group(1)[:-1],m.group(2)),()): d.add(f)
    d.discard(p); deps[p]=d
rdeps=collections.defaultdict(set)
for p,d in deps.items():
    for q in d: rdeps[q].add(p)

reason={}
excl=set()
if os.path.exists(ROOT+'/left-out.txt'):
    for l in open(ROOT+'/left-out.txt'):
        if l.startswith('#') or not l.strip(): continue
        p,_,r=l.rstrip('\n').partition('  ')
        if p in files: excl.add(p); reason[p]=r
def propagate(seed):
    stack=list(seed)
    while stack:
        q=stack.pop()
        for p in rdeps[q]:
            if p not in excl:
                excl.add(p); reason[p]='needs '+q; stack.append(p)
def write_left():
    with open(ROOT+'/left-out.txt','w') as f:
        f.write('# Files left out of the build: path under src/main/java, then why (the first compiler error, or the\n'
                '# left-out file it needs). The build (pom.xml, generate-sources) reads the first column; the README\n'
                '# points here; tools/left-out.py recomputes it.\n')
        for p in sorted(excl): f.write(p+'  '+reason.get(p,'')+'\n')
errre=re.compile(r'(?:file://)?'+ROOT+r'/target/src-main/(\S+?\.(?:kt|java))(?::|\S*)\s*(.*)')
direct=set()
phase=1
for it in range(int(sys.argv[1]) if len(sys.argv)>1 else 30):
    if phase==1: propagate(set(excl))
    write_left()
    r=subprocess.run(['mvn','-o','-B','-q','compile'],cwd=ROOT,capture_output=True,text=True)
    out=r.stdout+r.stderr
    open('/work/tools/last.log','w').write(out)
    bad={}
    lines=out.splitlines()
    for i,l in enumerate(lines):
        if 'ERROR' not in l and not l.startswith('e:'): continue
        m=errre.search(l)
        if m and m.group(1) in files and m.group(1) not in bad:
            msg=re.sub(r'^\[[0-9,]+\]\s*|^\d+:\d+\s*','',m.group(2).strip())
            for k in range(i+1,min(i+4,len(lines))):
                s=re.search(r'symbol:\s+(.*)',lines[k])
                if s: msg+=' '+s.group(1).strip(); break
            bad[m.group(1)]=msg[:140]
    print('iter',it,'phase',phase,'rc',r.returncode,'excluded',len(excl),'new bad',len(bad),flush=True)
    if r.returncode==0:
        if phase==2: break
        # phase 2: take back every file that was only left out for needing another one, keep the direct errors
        phase=2; p2=0
        saved=(set(excl),dict(reason))
        excl=set(direct); reason={p:reason[p] for p in excl}
        continue
    if phase==2:
        p2+=1
        if p2>=int(os.environ.get('FP_PHASE2',0)):
            excl,reason=saved; write_left(); print('phase 2 gave up; phase 1 result kept'); break
    if not bad:
        print(out[-3000:]); break
    for p,msg in bad.items(): excl.add(p); direct.add(p); reason[p]='does not compile: '+msg
print('compiled', len(files)-len(excl), 'of', len(files))
