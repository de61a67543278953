#!/bin/bash
# Finds which files compile together, to grow build.list (run from anywhere after one `mvn generate-sources`).
# usage: build-tools/fixpoint.sh LISTFILE WORKDIR
#   LISTFILE: paths (relative to $ROOT or absolute) of .java/.kt files to try, one per line.
#   Stubs ($ROOT/stubs) are always included.  Iterates kotlinc+javac, dropping files with errors,
#   until what is left compiles together.  Result: WORKDIR/ok.txt (files that compile), WORKDIR/errors.txt
#   (the errors of the FIRST round, for all files), WORKDIR/kt_err.txt / java_err.txt (last round).
set -u
LIST=$(readlink -f "$1"); mkdir -p "$2"; W=$(readlink -f "$2")
cd "$(dirname "$0")/.."
ROOT=$PWD
if [ ! -f target/jars.txt ]; then
  mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
  tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd: > target/jars.txt
fi
if [ ! -f target/kotlinc-cp.txt ]; then
  mvn -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:2.2.10 >/dev/null
  mvn -q -f build-tools/kotlinc-pom.xml dependency:build-classpath -Dmdep.outputFile="$ROOT/target/kotlinc-cp.txt" >/dev/null
fi
CP="$ROOT/target/classes:$(cat target/jars.txt)"
KC="$(cat target/kotlinc-cp.txt)"
# snapshot R (another helper may regenerate it meanwhile)
for t in 1 2 3 4 5; do rm -rf "$W/r"; cp -r "$ROOT"/target/generated-sources/r "$W/r" 2>/dev/null && [ -n "$(find "$W/r" -name R.java)" ] && break; sleep 3; done
R=$(find "$W/r" -name '*.java')
STUBS=$(find "$ROOT"/stubs -name '*.java' -o -name '*.kt' 2>/dev/null)
while read -r p; do
  [ -z "$p" ] && continue
  case "$p" in /*) echo "$p";; src/main/java/*) echo "$ROOT/$p";; *) echo "$ROOT/src/main/java/$p";; esac
done < "$LIST" | sort -u > "$W/cur.txt"
# keep only files that exist
while read -r p; do [ -f "$p" ] && echo "$p"; done < "$W/cur.txt" > "$W/cur.ex"; mv "$W/cur.ex" "$W/cur.txt"
first=1
for i in $(seq 1 40); do
  grep '\.kt$' "$W/cur.txt" > "$W/kt.txt"; grep '\.java$' "$W/cur.txt" > "$W/java.txt"
  rm -rf "$W/kout" "$W/jout"; mkdir -p "$W/kout" "$W/jout"
  : > "$W/kt_err.txt"
  KTS=$(cat "$W/kt.txt"; echo "$STUBS" | grep '\.kt$')
  if [ -n "$KTS" ]; then
    java -Xmx6g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 17 \
      -cp "$CP" -d "$W/kout" $KTS $(cat "$W/java.txt") $R $(echo "$STUBS" | grep '\.java$') > "$W/kt_err.txt" 2>&1
  fi
  javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -J-Xmx6g -cp "$W/kout:$CP" -d "$W/jout" $R $(echo "$STUBS" | grep '\.java$') @"$W/java.txt" > "$W/java_err.txt" 2>&1
  if [ $first = 1 ]; then cat "$W/kt_err.txt" "$W/java_err.txt" > "$W/errors.txt"; first=0; fi
  if grep -q '^error:' "$W/java_err.txt"; then echo "javac failed: see $W/java_err.txt" >&2; head -3 "$W/java_err.txt" >&2; : > "$W/cur.txt"; break; fi
  if grep -q '^exception:' "$W/kt_err.txt"; then echo "kotlinc crashed: see $W/kt_err.txt" >&2; head -3 "$W/kt_err.txt" >&2; break; fi
  # while a .kt file fails, javac sees no Kotlin class: drop only the failing .kt files in that round
  bad=$(grep -oE '^[^ :]+\.kt:[0-9]+:[0-9]+: error' "$W/kt_err.txt" | cut -d: -f1 | sed "s|^src/|$ROOT/src/|;s|^stubs/|$ROOT/stubs/|" | sort -u)
  [ -z "$bad" ] && bad=$(grep -oE '^[^ :]+\.java:[0-9]+: error' "$W/java_err.txt" | cut -d: -f1 | sed "s|^src/|$ROOT/src/|;s|^stubs/|$ROOT/stubs/|" | sort -u)
  n=$(echo "$bad" | grep -c .)
  echo "round $i: $(wc -l < "$W/cur.txt") files, $n with errors" >&2
  [ "$n" = 0 ] && break
  if echo "$bad" | grep -q '/stubs/'; then echo "errors in stubs:" >&2; echo "$bad" | grep '/stubs/' >&2; fi
  echo "$bad" > "$W/bad.txt"
  grep -vxFf "$W/bad.txt" "$W/cur.txt" > "$W/next.txt"; mv "$W/next.txt" "$W/cur.txt"
done
sed "s|^$ROOT/src/main/java/||" "$W/cur.txt" > "$W/ok.txt"
echo "ok: $(wc -l < "$W/ok.txt") files -> $W/ok.txt" >&2
