/*
 * Holds the four animation resource ids a fragment transaction uses for enter, exit, pop-enter and
 * pop-exit; they are passed straight to setCustomAnimations. Equality and hash cover all four
 * fields, so two transitions with the same ids count as equal.
 */
package app.navigation;

public final class NavigationTransition {
    public final int enterAnim;
    public final int exitAnim;
    public final int popEnterAnim;
    public final int popExitAnim;

    public NavigationTransition(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigationTransition) {
                NavigationTransition transition = (NavigationTransition)other;
                if (this.enterAnim == transition.enterAnim && this.exitAnim == transition.exitAnim && this.popEnterAnim == transition.popEnterAnim && this.popExitAnim == transition.popExitAnim) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Standard 31-multiplier hash: ids 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = (33*31+3)*31+4 =
        // 1026*31+4 = 31810.
        return ((this.enterAnim * 31 + this.exitAnim) * 31 + this.popEnterAnim) * 31 + this.popExitAnim;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("NavigationTransition(enter=");
        builder.append(this.enterAnim);
        builder.append(", exit=");
        builder.append(this.exitAnim);
        builder.append(", popEnter=");
        builder.append(this.popEnterAnim);
        builder.append(", popExit=");
        builder.append(this.popExitAnim);
        builder.append(")");
        return builder.toString();
    }
}
