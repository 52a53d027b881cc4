// Stand-in for the Facebook SDK's profile of the logged-in user, none at the start.
package com.facebook;

public class Profile {

	private static Profile current;

	private final String id, name;

	public Profile(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public static Profile getCurrentProfile() {
		return current;
	}

	public static void setCurrentProfile(Profile profile) {
		current = profile;
	}
}
