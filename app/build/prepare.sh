#!/usr/bin/env bash
# Runs before the compile (Maven's generate-sources): copies the sources that are in the build
# (src/main/java and the vendor stand-ins in stubs/*/src, less what ../left-out.txt names) to target/included-src
# and the tests (src/test/java, less what left-out.txt names) to target/included-test-src,
# then links the resources with Debian's aapt: R classes for the app and each library, and
# target/resources.ap_ with the manifest, res/ and assets/, which Robolectric reads.
set -euo pipefail
app=$(cd "$(dirname "$0")/.." && pwd)
top=$(cd "$app/.." && pwd)
out="$app/target"
src="$out/included-src"
mkdir -p "$src" "$out/test-classes/com/android/tools"
python3 - "$top" "$src" "$out/included-test-src" <<'PY'
import os, shutil, sys
top, dst, test_dst = sys.argv[1:4]
# a line names a path under src/main/java, or (starting with stubs/ or src/test/java/) under the repo's root
left = {l.strip().rstrip('/') for l in open(os.path.join(top, 'left-out.txt'))
        if l.strip() and not l.startswith('#')}
def is_left(rel):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in left for i in range(1, len(parts) + 1))
def sync(roots, dst):
    wanted = {}
    for root, own in roots:
        for d, _, files in os.walk(root):
            for f in files:
                path = os.path.join(d, f)
                if not is_left(os.path.relpath(path, root if own else top)):
                    wanted[os.path.relpath(path, root)] = path
    for d, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dst)
            if rel not in wanted and not f == 'R.java':
                os.remove(os.path.join(d, f))
    for rel, path in wanted.items():
        out = os.path.join(dst, rel)
        if not os.path.exists(out) or os.path.getmtime(out) != os.path.getmtime(path):
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(path, out)
stubs = sorted(os.path.join(top, 'stubs', d, 'src') for d in os.listdir(os.path.join(top, 'stubs'))
               if d != 'server' and os.path.isdir(os.path.join(top, 'stubs', d, 'src')))
sync([(os.path.join(top, 'src/main/java'), True)] + [(s, False) for s in stubs], dst)
sync([(os.path.join(top, 'src/test/java'), False)], test_dst)
PY

framework=/usr/share/android-framework-res/framework-res.apk
res_args=() packages=()
for aar in "$top"/libs/target/aars/*/; do
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# R classes that the code imports under other packages of its own
packages+=(app.im app.camera.surveillance.res)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res_args[@]}" \
  "${assets[@]}" --extra-packages "$extra" -I "$framework" -J "$src" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.garlanix.tg.ent
PROPS
