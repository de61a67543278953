/*
 * Immutable value describing a process by name, pid, importance and whether it is the default
 * process. Equality, hashing and the text form are all built from these four fields.
 */
package unnamed;

public final class ProcessDetails extends ProcessInfoBase {
	public final String processName;
	public final int pid;
	public final int importance;
	public final boolean defaultProcess;

	public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
		this.processName = processName;
		this.pid = pid;
		this.importance = importance;
		this.defaultProcess = defaultProcess;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		} else {
			if (other instanceof ProcessInfoBase) {
				// Any ProcessInfoBase is cast to ProcessDetails, so a different subclass throws
				// ClassCastException. A null processName throws NullPointerException here and in
				// hashCode.
				ProcessDetails details = (ProcessDetails) ((ProcessInfoBase) other);
				if (this.processName.equals(details.processName) && this.pid == details.pid && this.importance == details.importance && this.defaultProcess == details.defaultProcess) {
					return true;
				}
			}

			return false;
		}
	}

	@Override
	public int hashCode() {
		int nameHash = this.processName.hashCode();
		int pid = this.pid;
		int importance = this.importance;
		int defaultHash;
		if (this.defaultProcess) {
			// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
			defaultHash = 1231;
		} else {
			defaultHash = 1237;
		}

		// Each field is XORed into the running value, which is multiplied by 1000003 with int
		// overflow wrapping. Equal objects hash equally because the same four fields decide
		// equals.
		return (((nameHash ^ 1000003) * 1000003 ^ pid) * 1000003 ^ importance) * 1000003 ^ defaultHash;
	}

	@Override
	public String toString() {
		String processName = this.processName;
		int pid = this.pid;
		int importance = this.importance;
		boolean defaultProcess = this.defaultProcess;
		StringBuilder builder = new StringBuilder();
		builder.append("ProcessDetails{");
		builder.append("processName=");
		builder.append(processName);
		builder.append(", pid=");
		builder.append(pid);
		builder.append(", importance=");
		builder.append(importance);
		builder.append(", defaultProcess=");
		builder.append(defaultProcess);
		builder.append("}");
		return builder.toString();
	}
}
