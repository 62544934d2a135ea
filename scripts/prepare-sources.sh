#!/usr/bin/env bash
# Copies src/main/java into <out>, less the first-commit files that README.md lists under "## Left out"
# (lines "- `path/under/src/main/java` ...": the one list that both kotlinc and javac obey).
set -euo pipefail
BASEDIR=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
sed -n '/^## Left out/,/^## /p' "$BASEDIR/README.md" | sed -n 's/^- `\([^`]*\)`.*/\1/p' | sort -u > "$OUT.list"
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$OUT.list" | (cd "$BASEDIR/src/main/java" && tar -cf - -T -) | tar -xf - -C "$OUT"
